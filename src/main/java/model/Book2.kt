package model

data class Book2(
    var p0: String = "",
    var id: Boolean = false,
    var book: String = "",
    var localVersion: String = "",
    var progress: Int = 0,
    var record: String = "",
    var version: String = "",
)
