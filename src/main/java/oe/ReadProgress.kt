package oe

data class ReadProgress(
    var id: Int = 0,
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var paragraphIndex: Int = 0,
    var offset: Int = 0,
    var updateTime: Long = 0L,
    var readTime: Long = 0L,
    var percent: String = "",
    var version: String = "",
    var status: Boolean = false,
    var lastChapterName: String = "",
    var lastChapterId: Int = 0,
)
