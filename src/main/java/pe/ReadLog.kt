package pe

data class ReadLog(
    var chapterId: Int = 0,
    var chapterName: String = "",
    var index: Int = 0,
)
