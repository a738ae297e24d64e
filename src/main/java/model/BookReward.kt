package model

// One gift sender on a book's fan ranking.
data class BookReward(
    var userId: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
    var amount: Int = 0,
    var rank: Int = 0,
)
