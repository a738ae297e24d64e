package group.deny.ad.admob

import android.content.Context
import android.os.RemoteException
import app.ads.client.f0_2
import app.ads.client.g2_2
import app.ads.client.j2_2
import app.ads.client.j_2
import app.ads.client.t1_2
import com.dalnetec.chk.app.ads.AdsCacheManager
import com.dalnetec.chk.app.ads.LoadingState
import com.google.android.gms.internal.ads.af_2
import com.google.android.gms.internal.ads.ij_2
import com.google.android.gms.internal.ads.lh_2

/**
 * The app's AdMob loader. createAdLoader keeps the application context; load starts one ad per
 * page (rewarded, native or interstitial by the page's kind) and loadState hands it out.
 */
class AdmobAdLoader {
    lateinit var context: Context

    private val states = HashMap<String, PageLoadState>()

    /** Hears every state change of every page's load. */
    var onStateChanged: ((PageLoadState) -> Unit)? = null

    fun createAdLoader(context: Context) {
        this.context = context.applicationContext ?: context
    }

    /** The page's load, or null; with take the load is handed over and leaves the loader. */
    fun loadState(page: String, take: Boolean): PageLoadState? =
        if (take) states.remove(page) else states[page]

    /** Starts loading the page's ad unless a load of it is under way or done. */
    fun load(page: String, adUnitId: String) {
        val current = states[page]
        if (current != null && current.state != LoadingState.FAILED) return
        val notify: (PageLoadState) -> Unit = { onStateChanged?.invoke(it) }
        val request = z5.e_2(j9.d_2(24))
        when {
            AdsCacheManager.LIST_REWARD_AD.contains(page) -> {
                val state = RewardedAdLoadState(page, notify)
                states[page] = state
                o6.c_2.a(context, adUnitId, request, object : i6.b_2<o6.c_2>() {
                    override fun onAdFailedToLoad(error: z5.i_2) {
                        state.update(LoadingState.FAILED)
                    }

                    override fun onAdLoaded(ad: o6.c_2) {
                        state.c = ad
                        state.update(LoadingState.LOADED)
                    }
                })
            }
            AdsCacheManager.LIST_NATIVE_AD.contains(page) -> {
                val state = NativeAdLoadState(page, notify)
                states[page] = state
                val builder = j_2(g6.p_2.f.b, context, adUnitId, lh_2()).d(context, false) as f0_2
                try {
                    builder.N3(af_2({ ad: m6.b_2 ->
                        state.c = ad as? ij_2
                        state.update(LoadingState.LOADED)
                    }, 1))
                    builder.y1(g2_2(object : z5.b_2() {
                        override fun onAdFailedToLoad(error: z5.i_2) {
                            state.update(LoadingState.FAILED)
                        }
                    }))
                    val adLoader = z5.d_2(context, builder.zze())
                    adLoader.b.q1(j2_2.a(adLoader.a, t1_2(t1_2())))
                } catch (e: RemoteException) {
                    state.update(LoadingState.FAILED)
                }
            }
            else -> {
                val state = AdLoadState(page, notify)
                states[page] = state
                i6.a_2.a(context, adUnitId, request, AdLoadCallback(adUnitId, page, state))
            }
        }
    }
}
