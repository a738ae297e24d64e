package startup

import android.app.Activity
import androidx.lifecycle.ProcessLifecycleOwner
import com.dalnetec.chk.app.ads.AdsCacheManager

/** Start-up work that needs the first screen: the ad cache keeps its application context. */
object StartupHelper {
    @JvmStatic
    fun init(activity: Activity) {
        AdsCacheManager.instance.init(activity)
        // The cache reads the ad configs from its onCreate on, for the whole life of the process.
        ProcessLifecycleOwner.get().lifecycle.addObserver(AdsCacheManager.instance)
    }
}
