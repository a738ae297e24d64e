package oe

data class ReadLog(
    var date: String = "",
    var deviceCount: Int = 0,
    var bookCount: Int = 0,
    var chapterCount: Int = 0,
    var readSeconds: String = "",
)
