package model

// An entry of the purchase records.
data class SubscribeItem(
    var action: String = "",
    var book: String = "",
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var classId: Int = 0,
    var classType: String = "",
    var id: Int = 0,
    var info: String = "",
    var isHeader: Boolean = false,
    var keyword: String = "",
    var link: String = "",
    var name: String = "",
    var shareType: String = "",
    var startChapterId: Int = 0,
    var state: Int = 0,
    var t: String = "",
)
