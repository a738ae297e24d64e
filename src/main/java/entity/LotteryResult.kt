package entity

// A titled list of recommended books, with its paging.
data class LotteryResult(
    var books: List<model.BookItem> = emptyList(),
    var operations: List<Any> = emptyList(),
    var total: Int = 0,
    var pageCount: Int = 0,
    var title: String = "",
)
