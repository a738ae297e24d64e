package group.deny.reader.model

/**
 * A screen page of a chapter.
 */
sealed class Page {

    /**
     * A page of text: its lines, where it starts in the chapter text and its own text.
     */
    class TextPage(val lines: List<TextLine>, val startIndex: Int, val text: String) : Page()
}

/**
 * One laid-out line: where it starts in the chapter text, its pieces of text, its top and width
 * on the page, and the paragraph it belongs to.
 */
class TextLine(
    val start: Int,
    val segments: List<String>,
    val top: Float,
    val width: Float,
    val paragraphIndex: Int,
    val paragraphEnd: Boolean,
) {
    val words: List<String> get() = segments

    val offset: Int get() = start
}
