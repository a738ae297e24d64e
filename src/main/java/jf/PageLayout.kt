package jf

/** Reader page layout values shared by the line drawing. */
object PageLayout {
    /** The hyphen drawn after a line broken inside a word; the layout sets its measured width. */
    @JvmField
    var hyphen = TextLine.Segment("-", 0f)
}
