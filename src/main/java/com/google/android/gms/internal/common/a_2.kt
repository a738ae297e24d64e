package com.google.android.gms.internal.common

/**
 * App logic that R8 merged under a common name: what the batch-subscribe dialog reports back to,
 * whether to reopen the chapter (a), the chapter id (b) and the reader (c).
 */
class a_2(
    @JvmField var a: Boolean = false,
    @JvmField var b: Int = 0,
    @JvmField var c: Any? = null,
)
