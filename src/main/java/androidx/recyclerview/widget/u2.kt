package androidx.recyclerview.widget

/**
 * Spacing spec that the list screens hand to their spacing item decorations, in dp:
 * a = outer edge, b = between items, c = extra item inset, d = horizontal, e = vertical.
 */
class u2 {
    @JvmField var a = 0
    @JvmField var b = 0
    @JvmField var c = 0
    @JvmField var d = 0
    @JvmField var e = 0
}
