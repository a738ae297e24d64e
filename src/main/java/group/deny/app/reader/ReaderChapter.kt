package group.deny.app.reader

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import com.luhuiguo.chinese.Converter
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.ReaderSettings
import group.deny.reader.model.Page
import group.deny.reader.model.TextLine
import pd.PageLayout

/**
 * One chapter as the reader shows it: its text, split into screen pages once laid out, and the
 * page being read.
 */
class ReaderChapter(
    val chapterId: Int,
    val title: String,
    val subtitle: String,
    val isLocked: Boolean,
    pages: List<Page>,
    val bookName: String,
) {
    /** The whole chapter text; the pages split it without gaps. */
    val content: String = pages.joinToString("") { (it as Page.TextPage).text }

    val pages: MutableList<Page> = pages.toMutableList()

    var drawer: BookPageView2? = null

    var callback: Any? = null

    var pageLayout: PageLayout? = null

    val bookmarkPositions: MutableList<Int> = mutableListOf()

    var pageIndex: Int = 0

    /** The paragraph picked by a long press, or -1. */
    var selectedParagraph: Int = -1

    var contentWidth: Float = 0f

    var lineHeight: Float = 0f

    /** The ad icon drawn on the last page, if any. */
    var endAdIcon: Drawable? = null

    fun attachLayout(layout: PageLayout) {
        pageLayout = layout
    }

    fun bindLayout(layout: PageLayout) {
        attachLayout(layout)
    }

    var currentPageIndex: Int
        get() = pageIndex
        set(value) { pageIndex = value }

    /** A locked chapter shows only its lock page. */
    fun isAvailable(): Boolean = !isLocked

    fun hasPrevious(): Boolean = pageIndex > 0

    fun hasNext(): Boolean = pageIndex < pages.size - 1

    fun jumpToPage(index: Int) {
        pageIndex = index.coerceIn(0, pages.size - 1)
    }

    /** Where the current page starts in the chapter text. */
    fun chapterPosition(): Int = (pages.getOrNull(pageIndex) as? Page.TextPage)?.startIndex ?: 0

    /** Shows the page holding the text position [position]. */
    fun jumpToPosition(position: Int) {
        val index = pages.indexOfLast { (it as Page.TextPage).startIndex <= position }
        jumpToPage(if (index < 0) 0 else index)
    }

    /**
     * Splits the text into screen pages for a text area of the given width and height, keeping
     * the reading position: lines as wide as the page between its side margins, broken by the
     * page layout at the settings' font size, as many as fit between the header and the page
     * number at the settings' line spacing.
     */
    fun layout(width: Int, height: Int) {
        val layout = pageLayout ?: return
        val settings = layout.config
        if (width <= 0 || height <= 0) return
        val position = chapterPosition()
        contentWidth = (width - settings.margins.left() * 2).toFloat()
        lineHeight = layout.textStyle.lineSpacing()
        val textTop = settings.margins.top() * 2 + settings.header.height() + settings.margins.spacing()
        val footer = settings.margins.top() * 2 + settings.fontSize
        val perPage = layout.linesPerPage(height - textTop - footer, lineHeight.toInt())
        // Lines show in the script the settings pick; positions stay those of the chapter text.
        val script = when (settings.lang) {
            OptionConfig.LANG.zh_CN -> Converter.SIMPLIFIED
            OptionConfig.LANG.zh_TW -> Converter.TRADITIONAL
        }
        val laid = mutableListOf<Page>()
        var lines = mutableListOf<TextLine>()
        var pageStart = 0
        var start = 0
        content.split("\n").forEachIndexed { paragraph, text ->
            val pieces = if (text.isEmpty()) listOf(qd.TextLine(0, 0, 0f)) else layout.splitText(text, contentWidth)
            pieces.forEachIndexed { i, piece ->
                if (lines.size == perPage) {
                    laid.add(Page.TextPage(lines, pageStart, content.substring(pageStart, start + piece.start)))
                    lines = mutableListOf()
                    pageStart = start + piece.start
                }
                lines.add(TextLine(start + piece.start, listOf(script.convert(text.substring(piece.start, piece.end))), lines.size * lineHeight, piece.width, paragraph, i == pieces.size - 1))
            }
            start = minOf(start + text.length + 1, content.length)
        }
        laid.add(Page.TextPage(lines, pageStart, content.substring(pageStart)))
        pages.clear()
        pages.addAll(laid)
        jumpToPosition(position)
    }

    /** Draws the current page into [bitmap]. */
    fun draw(bitmap: Bitmap, paint: Paint, extraPaint: Paint, style: ReaderSettings) {
        draw(Canvas(bitmap), paint, extraPaint, style)
    }

    fun draw(canvas: Canvas, paint: Paint, extraPaint: Paint, style: ReaderSettings) {
        canvas.drawColor(style.theme.getColor())
        extraPaint.textSize = style.fontSize * 0.7f
        extraPaint.color = style.theme.getTextColor()
        val left = style.margins.left().toFloat()
        canvas.drawText(title, left, style.margins.top() + extraPaint.textSize, extraPaint)
        val page = pages.getOrNull(pageIndex) as? Page.TextPage ?: return
        paint.textSize = style.fontSize.toFloat()
        paint.color = style.theme.getTextColor()
        val top = style.margins.top() * 2f + style.header.height() + style.margins.spacing()
        page.lines.forEach { line ->
            paint.isUnderlineText = line.paragraphIndex == selectedParagraph
            canvas.drawText(line.segments.joinToString(""), left, top + line.top + paint.textSize, paint)
        }
        paint.isUnderlineText = false
        canvas.drawText("${pageIndex + 1}/${pages.size}", left, canvas.height - style.margins.top().toFloat(), extraPaint)
        endAdIcon?.takeIf { pageIndex == pages.size - 1 }?.draw(canvas)
    }
}
