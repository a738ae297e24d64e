package org.spongycastle.i18n

/** App logic that R8 merged under a crypto name: the offset of a boutique section. */
object a_2 {
    /** The section's offset: its place among the sections of the page. */
    @JvmStatic
    fun k(index: Int, sections: List<*>): Int = index.coerceIn(0, sections.size)
}
