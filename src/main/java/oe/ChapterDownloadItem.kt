package oe

// A chapter package that can be downloaded.
data class ChapterDownloadItem(
    var id: Int = 0,
    var title: String = "",
    var name: String = "",
    var order: Int = 0,
    var price: Int = 0,
    var cover: String = "",
    var status: Int = 0,
    var size: Long = 0L,
    var flag: Int = 0,
    var url: String = "",
    var version: Int = 0,
)
