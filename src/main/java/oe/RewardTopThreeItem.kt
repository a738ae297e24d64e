package oe

// A gift sender on a book's top list.
data class RewardTopThreeItem(
    var userId: Int = 0,
    var amount: Int = 0,
    var nickname: String = "",
    var avatar: String = "",
)
