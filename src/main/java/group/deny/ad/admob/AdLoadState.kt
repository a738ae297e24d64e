package group.deny.ad.admob

import com.dalnetec.chk.app.ads.LoadingState

/** The load of one page's ad; [onUpdate] hears each new state. */
abstract class PageLoadState(val page: String, private val onUpdate: (PageLoadState) -> Unit) {
    var state = LoadingState.LOADING
        private set

    fun update(loadingState: LoadingState) {
        state = loadingState
        onUpdate(this)
    }
}

/** An interstitial ad's load; [ad] is set once it has loaded. */
class AdLoadState(page: String, onUpdate: (PageLoadState) -> Unit) : PageLoadState(page, onUpdate) {
    var ad: i6.a_2? = null
    val c: i6.a_2? get() = ad
}

/** A rewarded ad's load. */
class RewardedAdLoadState(page: String, onUpdate: (PageLoadState) -> Unit) : PageLoadState(page, onUpdate) {
    var c: o6.c_2? = null
}

/** A native ad's load. */
class NativeAdLoadState(page: String, onUpdate: (PageLoadState) -> Unit) : PageLoadState(page, onUpdate) {
    var c: com.google.android.gms.internal.ads.ij_2? = null
}
