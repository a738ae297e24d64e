/*
 * Registers itself as an ad interaction callback, reads the page key from the intent, and on each
 * start asks the delegate's loader for that page's loaded state. An AdLoadState gets a
 * FullScreenAdCallback and is handed the delegate's activity, then the page's show count is
 * refreshed. A RewardedAdLoadState is given a built options object, a FullScreenAdCallback and a
 * RewardAdLoadHandler. The activity finishes itself only when the plug_screen page reports
 * closing.
 */
package group.deny.ad.interstitial

import android.os.Bundle
import android.os.RemoteException

import androidx.appcompat.app.AppCompatActivity

import com.google.android.gms.internal.ads.hg_2
import com.google.android.gms.internal.ads.tl
import com.google.android.gms.internal.ads.xi

import app.ads.client.s_2

import group.deny.ad.admob.AdInteractionCallback
import group.deny.ad.admob.AdLoadState
import group.deny.ad.admob.FullScreenAdCallback
import group.deny.ad.admob.LazyAdDelegate
import com.dalnetec.chk.app.ads.LoadingState
import group.deny.ad.admob.RewardAdLoadHandler
import group.deny.ad.admob.RewardedAdLoadState

import group.deny.ad.manager.AdmobManager

import v6.h

/**
 * Shows the full screen AdMob ad (interstitial or rewarded) of the page passed in the intent.
 */
class InterstitialAdMobActivity : AppCompatActivity(), AdInteractionCallback {
    val adsDelegate = LazyAdDelegate(this) {
        // The lambda reads pageKey when it is invoked, so it yields a list holding an empty string
        // until onCreate sets the key.
        arrayListOf(pageKey)
    }

    var pageKey: String = ""

    override fun onLoadingStateChanged(loadingState: LoadingState) {
    }

    override fun onConfigsReceived(configs: Map<*, *>) {
    }

    override fun onPageLoadingStateChanged(page: String, loadingState: LoadingState) {
    }

    override fun onPageShown(page: String) {
    }

    override fun onLoadingStateUpdated(loadingState: LoadingState) {
    }

    override fun onPageHidden(page: String) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        intent?.let {
            // A missing extra leaves the key empty.
            pageKey = it.getStringExtra("ad_page_key").orEmpty()
        }

        val interactionCallbacks = adsDelegate.value.adInteractionCallbacks
        // The contains check prevents a duplicate entry for this activity in the delegate's
        // callback list.
        if (!interactionCallbacks.contains(this)) {
            interactionCallbacks.add(this)
        }
    }

    override fun onStart() {
        super.onStart()
        val delegate = adsDelegate.value
        delegate.adLoader.apply {
            // Because this runs in onStart, the loader is queried again each time the activity
            // becomes visible; a null state does nothing.
            loadState(pageKey, true)?.let { loadState ->
                when (loadState) {
                    is AdLoadState -> {
                        // When the state holds no ad, nothing is shown, but the show count below
                        // is still refreshed.
                        loadState.c?.let {
                            val callback = FullScreenAdCallback(delegate, pageKey, 0)
                            // A RemoteException here is only logged, so the following call with
                            // the activity still runs.
                            try {
                                (it as hg_2).c?.z0(s_2(callback))
                            } catch (e: RemoteException) {
                                xi.B("#007 Could not call remote method.", e)
                            }
                            it.b(delegate.requireActivity())
                        }
                        delegate.refreshAdConfigShowNum(pageKey)
                    }
                    is RewardedAdLoadState -> {
                        loadState.c?.let {
                            // server side verification options for the rewarded ad
                            val builder = h(11)
                            builder.b = AdmobManager.contextSubject.hide().toString()
                            builder.c = pageKey
                            it.b(androidx.work.impl.model.c_2(builder))
                            val callback = FullScreenAdCallback(delegate, pageKey, 1)
                            (it as tl).c.a = callback
                            // Unlike the AdLoadState branch, this branch does not refresh the
                            // page's show count.
                            it.c(
                                delegate.requireActivity(),
                                RewardAdLoadHandler(delegate, pageKey, null)
                            )
                        }
                    }
                }
            }
        }
    }

    override fun onPageClosed(page: String) {
        // Closing any other page leaves the activity open.
        if (page == "plug_screen") {
            finish()
        }
    }
}
