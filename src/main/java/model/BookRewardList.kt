package model

data class BookRewardList(
    var list: List<BookReward> = emptyList(),
    var total: Int = 0,
    var myRank: String = "",
)
