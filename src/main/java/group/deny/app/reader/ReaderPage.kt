package group.deny.app.reader

/**
 * A loaded chapter and where to show it: position and offset in the chapter, the mode (-1
 * preview, 0 current, 1 replace current) and whether the view is redrawn.
 */
class ReaderPage(
    val position: Int,
    val offset: Long,
    val mode: Int,
    val isRefresh: Boolean,
    val chapter: ReaderChapter,
)
