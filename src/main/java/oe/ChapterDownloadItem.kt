package oe

// A chapter package that can be downloaded.
data class ChapterDownloadItem(
    var id: Int = 0,
    var title: String = "",
    var name: String = "",
    var order: String = "",
    var price: Int = 0,
    var cover: String = "",
    var status: Int = 0,
    var size: String = "",
    var flag: String = "",
    var url: String = "",
    var version: String = "",
)
