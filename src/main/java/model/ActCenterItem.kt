package model

// An entry of the activity centre.
data class ActCenterItem(
    var action: String = "",
    var book: String = "",
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var classId: Int = 0,
    var classType: String = "",
    var desc: String = "",
    var endTime: Long = 0L,
    var id: Int = 0,
    var imageUrl: String = "",
    var info: String = "",
    var isHeader: Boolean = false,
    var keyword: String = "",
    var link: String = "",
    var name: String = "",
    var shareType: String = "",
    var startChapterId: Int = 0,
    var startTime: Long = 0L,
    var state: Int = 0,
    var t: String = "",
    var title: String = "",
)
