package qd

/**
 * A line of laid-out text: the part [start, end) of its text and its drawn width.
 */
class TextLine(val start: Int, val end: Int, val width: Float)
