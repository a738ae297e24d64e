package android.support.v4.media.session

import android.content.Context
import com.dalnetec.chk.app.R
import credentials.ErrorResolver

/** The app's error-message formatter, under the name its callers use. */
object a_2 {

    /**
     * The text a screen shows for a failure: "No network connection" for [ErrorResolver.NETWORK_ERROR],
     * else the server's description, or the generic error text when there is none.
     */
    @JvmStatic
    fun i(context: Context, desc: String?, code: Int): String = when {
        code == ErrorResolver.NETWORK_ERROR -> context.getString(R.string.no_network)
        desc.isNullOrBlank() -> context.getString(R.string.state_error)
        else -> desc
    }
}
