package oe

// One page of chapter packages.
data class ChapterDownloadList(
    var list: List<ChapterDownloadItem> = emptyList(),
    var total: Int = 0,
    var page: Int = 0,
    var pageSize: Int = 0,
)
