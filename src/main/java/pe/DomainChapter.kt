package pe

data class DomainChapter(
    var id: Int = 0,
    var bookId: Int = 0,
    var parentId: Int = 0,
    var index: Int = 0,
    var title: String = "",
    var updateTime: Long = 0L,
    var isVip: Boolean = false,
    var readable: String = "",
    var price: Int = 0,
    var lastChapterFlag: Boolean = false,
    var volumeName: String = "",
    var hash: String = "",
    var wordCount: Int = 0,
)
