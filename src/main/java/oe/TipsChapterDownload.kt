package oe

data class TipsChapterDownload(
    var tips: String = "",
    var count: Int = 0,
    var discount: String = "",
)
