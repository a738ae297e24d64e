package group.deny.app.reader

import android.graphics.Paint
import pd.PageLayout

/**
 * One chapter as the reader shows it: its paragraphs, split into screen pages once laid out.
 */
class ReaderChapter(
    val chapterId: Int,
    val title: String,
    val subtitle: String,
    val isLocked: Boolean,
    val pages: List<String>,
    val bookName: String,
) {
    var drawer: BookPageView2? = null

    var callback: Any? = null

    var pageLayout: PageLayout? = null

    val bookmarkPositions: MutableList<Int> = mutableListOf()

    /** Screen pages: each one a list of text lines. */
    val screens: MutableList<List<String>> = mutableListOf()

    var pageIndex: Int = 0

    fun attachLayout(layout: PageLayout) {
        pageLayout = layout
    }

    fun bindLayout(layout: PageLayout) {
        attachLayout(layout)
    }

    /**
     * Splits the paragraphs into screen pages for a view of the given width and height.
     */
    fun layout(width: Int, height: Int) {
        screens.clear()
        val settings = pageLayout ?: return
        val textSize = settings.config.fontSize
        val paint = Paint().apply { this.textSize = textSize.toFloat() }
        val lineHeight = textSize + settings.config.lineSpacing
        val perLine = settings.charsPerLine(width, paint.measureText("中").toInt())
        val perPage = settings.linesPerPage(height, lineHeight)
        val lines = mutableListOf<String>()
        pages.forEach { paragraph ->
            if (paragraph.isEmpty()) lines.add("") else paragraph.chunked(perLine).forEach { lines.add(it) }
        }
        lines.chunked(perPage).forEach { screens.add(it) }
        if (screens.isEmpty()) screens.add(emptyList())
        pageIndex = pageIndex.coerceIn(0, screens.size - 1)
    }
}
