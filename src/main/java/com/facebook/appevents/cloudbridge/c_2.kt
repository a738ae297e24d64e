package com.facebook.appevents.cloudbridge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import lf.n_2

/**
 * App globals and helpers that R8 merged under a Facebook name: the request-header values that
 * StoreProvider sets at start and NetworkClient sends with every request.
 */
object c_2 {
    /** User-Agent (platform). */
    @JvmField var b: String = ""
    /** X-App-Fc. */
    @JvmField var e: String = ""
    /** X-App-Version (version name). */
    @JvmField var f: String = ""
    /** Device-Uuid. */
    @JvmField var g_3: String = ""
    /** Accept-Language. */
    @JvmField var h: String = ""
    /** X-TIMEZONE. */
    @JvmField var i: String = ""
    /** X-OPERATOR. */
    @JvmField var j: String = ""

    /** The pull-to-refresh events of a SwipeRefreshLayout (RxBinding). */
    @JvmStatic
    fun m(layout: SwipeRefreshLayout): n_2 = n_2.of(layout.refreshes())
}
