package com.google.android.gms.internal.auth

import android.content.Context

/** App logic that R8 merged under an auth name: the message shown for a failed request. */
object v_2 {
    /** The server's message, or a plain one naming the code when there is none. */
    @JvmStatic
    fun h(context: Context, message: String?, code: Int): String =
        if (!message.isNullOrBlank()) message else "Something went wrong ($code)"
}
