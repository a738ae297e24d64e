package startup

import android.app.Activity
import com.dalnetec.chk.app.ads.AdsCacheManager

/** Start-up work that needs the first screen: the ad cache keeps its application context. */
object StartupHelper {
    @JvmStatic
    fun init(activity: Activity) {
        AdsCacheManager.instance.init(activity)
    }
}
