package yd

// A book on the cloud bookshelf.
data class CloudShelfRecord(
    var bookId: Int = 0,
    var addTime: Long = 0L,
    var bookName: String = "",
    var updateTime: Long = 0L,
    var chapterId: Int = 0,
    var chapterTitle: String = "",
    var cover: CloudCover? = null,
    var sectionId: Int = 0,
    var authorName: String = "",
    var subclassName: String = "",
    var chapterCount: Int = 0,
    var status: Int = 0,
)
