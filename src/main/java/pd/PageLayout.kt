package pd

import group.deny.reader.config.ReaderSettings

/**
 * Lays chapter text out on pages with the reader's settings.
 */
class PageLayout(val config: ReaderSettings) {

    /** Number of text lines a page of the given height holds. */
    fun linesPerPage(height: Int, lineHeight: Int): Int = if (lineHeight <= 0) 1 else maxOf(1, height / lineHeight)

    /** Characters of text per line for the given width and character size. */
    fun charsPerLine(width: Int, charWidth: Int): Int = if (charWidth <= 0) 1 else maxOf(1, width / charWidth)
}
