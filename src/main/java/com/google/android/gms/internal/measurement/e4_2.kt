package com.google.android.gms.internal.measurement

/**
 * App logic that R8 merged under a measurement name: what the subscribe dialog acts for, the
 * reader (b) and the chapter's subscribe info (c_4).
 */
class e4_2(
    @JvmField val b: Any?,
    @JvmField val kind: Int,
    @JvmField val c_4: Any?,
    @JvmField val flag: Boolean,
)
