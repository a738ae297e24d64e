package entity

// A book free for a limited time.
data class LimitedFreeBook(
    var bookId: Int = 0,
    var bookName: String = "",
    var authorName: String = "",
    var cover: String? = null,
    var endDate: Long = 0L,
    var category1Id: Int = 0,
    var category1Name: String = "",
    var category2Id: Int = 0,
    var category2Name: String = "",
    var bookShortIntro: String = "",
    var wordNumber: Int = 0,
)
