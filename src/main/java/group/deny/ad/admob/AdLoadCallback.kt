/*
 * Reports ad load results to an AdLoadState: failure sets FAILED; success stores the ad first,
 * then sets LOADED, so observers find it present.
 */
package group.deny.ad.admob

import com.dalnetec.chk.app.ads.LoadingState

class AdLoadCallback(adUnitId: String,
                     page: String,
                     private val listener: AdLoadState) : i6.b_2<i6.a_2>() {

    override fun onAdFailedToLoad(loadAdError: z5.i_2) {
        listener.update(LoadingState.FAILED)
    }

    override fun onAdLoaded(interstitialAd: i6.a_2) {
        listener.ad = interstitialAd
        listener.update(LoadingState.LOADED)
    }
}
