package model

data class LotteryResult(
    var books: String = "",
    var pageCount: Int = 0,
    var title: String = "",
)
