package jsbridge

import android.content.Context
import callback.FragmentCallback

/** The object the web page reaches as its Android bridge; [callback] leads back to the hosting fragment. */
class AndroidJsInterface(val context: Context) {
    var callback: FragmentCallback? = null

    /** The [callback], by the name the posted tasks read it. */
    val fragment: FragmentCallback? get() = callback
}
