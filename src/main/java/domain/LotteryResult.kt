package domain

data class LotteryResult(
    var books: String = "",
    var operations: String = "",
    var total: Int = 0,
)
