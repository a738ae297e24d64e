package model

// A book's gift senders, their total and the reader's own rank.
data class BookRewardList(
    var list: List<BookReward> = emptyList(),
    var total: Int = 0,
    var myRank: Int = 0,
)
