package oe

// A recommended book.
data class BookRecommendItem(
    var id: Int = 0,
    var name: String = "",
    var pic: String = "",
    var status: Int = 0,
    var finishAt: Long = 0L,
    var commentCount: Int = 0,
    var follow: Int = 0,
    var visitCount: Int = 0,
    var image: model.AuthorInfo? = null,
    var recommendLanguage: String = "",
    var newestChapterId: Int = 0,
    var newestChapterTitle: String = "",
    var createdAt: Long = 0L,
    var updatedAt: Long = 0L,
    var newestChapterUpdatedAt: Long = 0L,
)
