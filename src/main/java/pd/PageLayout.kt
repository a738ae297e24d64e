package pd

import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.text.TextPaint
import group.deny.reader.config.ReaderSettings
import qd.TextLine

/**
 * Lays text out on pages of [width] by [height] pixels with the reader's settings.
 */
class PageLayout(val config: ReaderSettings) {

    var width: Float = Resources.getSystem().displayMetrics.widthPixels.toFloat()

    var height: Float = Resources.getSystem().displayMetrics.heightPixels.toFloat()

    val padding = Padding()

    val textStyle = TextStyle()

    /** Page insets in pixels: inset at the sides, offset at the far edges. */
    class Padding {
        private val density get() = Resources.getSystem().displayMetrics.density
        fun inset(): Int = (16 * density).toInt()
        fun offset(): Int = (16 * density).toInt()
    }

    /** The text paint and line spacing of the settings. */
    inner class TextStyle {
        val paint: TextPaint
            get() = TextPaint(Paint.ANTI_ALIAS_FLAG).apply {
                textSize = config.fontSize.toFloat()
                color = config.theme.getTextColor()
            }

        fun lineSpacing(): Float = (config.fontSize + config.lineSpacing).toFloat()
    }

    /** Number of text lines a page of the given height holds. */
    fun linesPerPage(height: Int, lineHeight: Int): Int = if (lineHeight <= 0) 1 else maxOf(1, height / lineHeight)

    /**
     * Breaks [text] into lines no wider than [maxWidth] with the text style's paint; a line ends
     * after the last space that fits, unless a single word fills it.
     */
    fun splitText(text: String, maxWidth: Float): List<TextLine> {
        val paint = textStyle.paint
        val lines = mutableListOf<TextLine>()
        var start = 0
        while (start < text.length) {
            var count = paint.breakText(text, start, text.length, true, maxWidth, null)
            val newline = text.indexOf('\n', start)
            if (newline in start until start + count) count = newline - start
            else if (start + count < text.length && text[start + count] != ' ') {
                val space = text.lastIndexOf(' ', start + count - 1)
                if (space > start) count = space + 1 - start
            }
            val end = if (newline == start) start else start + maxOf(count, 1).coerceAtMost(text.length - start)
            lines.add(TextLine(start, end, paint.measureText(text, start, end)))
            start = if (end < text.length && text[end] == '\n') end + 1 else end
        }
        return lines
    }

    /** Draws [line] of [text] with its left edge at [x] and baseline at [y]. */
    fun drawLine(canvas: Canvas, text: String, line: TextLine, x: Float, y: Float) {
        canvas.drawText(text, line.start, line.end, x, y, textStyle.paint)
    }
}
