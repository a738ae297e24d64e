package oe

// The tip shown for downloading chapters.
data class TipsChapterDownload(
    var tips: String = "",
    var count: Int = 0,
    var discount: Int = 0,
)
