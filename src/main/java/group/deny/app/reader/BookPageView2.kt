package group.deny.app.reader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import group.deny.reader.config.ReaderSettings

/**
 * The reader's page: draws the current screen page of the current chapter, or the book cover
 * before the first chapter is shown.
 */
class BookPageView2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    lateinit var currentChapter: ReaderChapter

    lateinit var previewChapter: ReaderChapter

    var pageLoader: PageLoader? = null

    var pageStyle: ReaderSettings = ReaderSettings()

    /** Top offset of the text area in pixels. */
    var pageOffset: Float = 0f

    val viewWidth: Int get() = width

    val viewHeight: Int get() = height

    val renderer = Renderer()

    private var coverBitmap: Bitmap? = null

    val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setCoverBitmap(bitmap: Bitmap) {
        coverBitmap = bitmap
        invalidate()
    }

    /** Shows [chapter] at the page holding [offset]; a negative offset shows its last page. */
    fun showChapter(chapter: ReaderChapter, offset: Long) {
        chapter.drawer = this
        currentChapter = chapter
        chapter.layout(viewWidth, viewHeight - pageOffset.toInt())
        chapter.pageIndex = if (offset < 0) chapter.screens.size - 1 else offset.toInt().coerceIn(0, chapter.screens.size - 1)
        redrawAll()
    }

    /** Lays the preview chapter out again before a backward turn. */
    fun preparePrevious() {
        if (::previewChapter.isInitialized) previewChapter.layout(viewWidth, viewHeight - pageOffset.toInt())
    }

    /** Lays the current chapter out again before a forward turn. */
    fun prepareNext() {
        if (::currentChapter.isInitialized) currentChapter.layout(viewWidth, viewHeight - pageOffset.toInt())
    }

    fun redrawAll() = invalidate()

    fun redrawCurrent() = invalidate()

    /** Lays the current chapter out again after a settings or bookmark change. */
    fun onThemeChanged(themeChanged: Boolean, fontChanged: Boolean, layoutChanged: Boolean) {
        prepareNext()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawPage(canvas, textPaint, headerPaint, pageStyle)
    }

    private fun drawPage(canvas: Canvas, paint: Paint, header: Paint, style: ReaderSettings) {
        canvas.drawColor(style.theme.getColor())
        if (!::currentChapter.isInitialized) {
            coverBitmap?.let { canvas.drawBitmap(it, ((canvas.width - it.width) / 2).toFloat(), ((canvas.height - it.height) / 2).toFloat(), null) }
            return
        }
        val chapter = currentChapter
        val lines = chapter.screens.getOrNull(chapter.pageIndex) ?: return
        val textSize = style.fontSize.toFloat()
        header.textSize = textSize * 0.7f
        header.color = style.theme.getTextColor()
        canvas.drawText(chapter.title, 0f, header.textSize, header)
        paint.textSize = textSize
        paint.color = style.theme.getTextColor()
        var y = pageOffset + textSize
        lines.forEach { line ->
            canvas.drawText(line, 0f, y, paint)
            y += textSize + style.lineSpacing
        }
    }

    /** Re-lays the pages when the view size or the style changes. */
    inner class Renderer {
        /** Draws the current page into [bitmap]. */
        fun renderPage(paint: Paint, bitmap: Bitmap, header: Paint, style: ReaderSettings) {
            drawPage(Canvas(bitmap), paint, header, style)
        }

        fun setup(width: Int, height: Int, style: ReaderSettings) {
            pageStyle = style
            if (::currentChapter.isInitialized) currentChapter.layout(width, height - pageOffset.toInt())
            invalidate()
        }
    }
}
