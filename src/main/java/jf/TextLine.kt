package jf

/** One laid-out line of a reader page: its segments, where it sits and how wide its text is. */
class TextLine(
    val segments: List<Segment>,
    val top: Float,
    val lineWidth: Float,
    val isParagraphEnd: Boolean,
) {
    /** A run of text in the line; stretchable runs take a share of a justified line's spare width. */
    class Segment(
        val text: CharSequence,
        val width: Float,
        val isStretchable: Boolean = false,
        val isParagraphStart: Boolean = false,
        val endsWithHyphen: Boolean = false,
    ) {
        val length: Int get() = text.length
    }
}
