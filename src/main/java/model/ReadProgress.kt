package model

data class ReadProgress(
    var id: Int = 0,
    var updateTime: Long = 0L,
    var chapterId: Int = 0,
    var chapterIndex: Int = 0,
    var chapterTitle: String = "",
    var readTime: Long = 0L,
    var autoSubscribe: Boolean = false,
    var favorite: String = "",
    var userId: Int = 0,
    var status: Boolean = false,
    var badge: String = "",
    var extra: String = "",
    var paragraphIndex: Int = 0,
    var offset: Int = 0,
    var percent: String = "",
    var version: String = "",
    var lastChapterName: String = "",
    var lastChapterId: Int = 0,
)
