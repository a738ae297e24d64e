/*
 * Adapts one ad event listener to two roles fixed by the constructor used. With kind 0 it copies
 * response info from the v4_2 object in source into its holder on load or failure, then relays
 * each callback under lock to whatever listener is currently set. With kind 1 it treats lock as an
 * AdStateCallback and listener as an AdmobAdLoader, and reports LOADED or FAILED to both. The
 * three fields hold different types per kind, so each branch casts them. Every kind 0 branch
 * returns inside its synchronized block, so code after a when runs only for kind 1.
 */
package app.ads.client

import adevents.AdEventListener
import adevents.AdLoadError
import com.google.android.gms.ads.AdView
import com.google.android.gms.internal.ads.v4_2
import com.google.android.gms.internal.ads.xi
import com.elritix.data.useraction.ResponseInfoHolder

import group.deny.ad.admob.AdStateCallback
import group.deny.ad.admob.AdmobAdCustomView
import group.deny.ad.admob.AdmobAdLoader
import com.dalnetec.chk.app.ads.LoadingState

import android.os.RemoteException

/**
 * Ad listener with two behaviours chosen by [kind]: 0 updates the response info and forwards
 * the callbacks to [listener], 1 reports the loading state of an Admob banner.
 */
class AdListenerWrapper : AdEventListener {
    /**
     * Set to 0 by the v4_2 constructor and 1 by the five-argument one; any other value never
     * occurs, and it decides how source, lock and listener are cast.
     */
    val kind: Int
    val source: Any?
    val lock: Any?
    var listener: Any? = null

    override fun onAdClicked() {
        when (kind) {
            // Reading listener under lock means the relay always sees one consistent value; both
            // paths return, so super.onAdClicked is reached only for kind 1.
            0 -> synchronized(lock!!) {
                val current = listener as AdEventListener?
                if (current != null) {
                    current.onAdClicked()
                    return
                } else return
            }
        }
        super.onAdClicked()
    }

    override fun onAdClosed() {
        when (kind) {
            0 -> synchronized(lock!!) {
                val current = listener as AdEventListener?
                if (current != null) {
                    current.onAdClosed()
                    return
                } else return
            }
        }
        super.onAdClosed()
    }

    override fun onAdFailedToLoad(loadAdError: AdLoadError?) {
        when (kind) {
            0 -> {
                val adState = source as v4_2
                // The !! on the next use throws NullPointerException if c is null, and the cast to
                // RemoteAdManager fails if i holds another type.
                val responseHolder = adState.c as ResponseInfoHolder?
                val adManager = adState.i as RemoteAdManager?
                var responseInfo: ResponseInfoData? = null
                // If no manager is present, or the remote call throws RemoteException (handed to
                // xi.B), responseInfo stays null and update still runs with null.
                if (adManager != null) {
                    try {
                        responseInfo = adManager.getResponseInfo()
                    } catch (e: RemoteException) {
                        xi.B("#007 Could not call remote method.", e)
                    }
                }
                responseHolder!!.update(responseInfo)
                // The holder is updated before the relay, so a listener reacting to the failure
                // already finds the new response info.
                synchronized(lock!!) {
                    val current = listener as AdEventListener?
                    if (current != null) {
                        current.onAdFailedToLoad(loadAdError)
                        return
                    } else return
                }
            }
        }
        loadAdError.toString()
        // Kind 1 failure path: the callback is told FAILED first, then loader.state gets i(FAILED)
        // only when d() does not already return that same instance, compared by reference.
        val loadingState = LoadingState.FAILED
        (lock as AdStateCallback).onStateChanged(loadingState)
        val loader = listener as AdmobAdLoader
        val liveState = loader.state
        if (liveState.d() !== loadingState) {
            liveState.i(loadingState)
        }
    }

    override fun onAdImpression() {
        when (kind) {
            0 -> synchronized(lock!!) {
                val current = listener as AdEventListener?
                if (current != null) {
                    current.onAdImpression()
                    return
                } else return
            }
        }
        super.onAdImpression()
    }

    override fun onAdLoaded() {
        when (kind) {
            0 -> {
                val adState = source as v4_2
                val responseHolder = adState.c as ResponseInfoHolder?
                val adManager = adState.i as RemoteAdManager?
                var responseInfo: ResponseInfoData? = null
                if (adManager != null) {
                    try {
                        responseInfo = adManager.getResponseInfo()
                    } catch (e: RemoteException) {
                        xi.B("#007 Could not call remote method.", e)
                    }
                }
                // Same fetch-then-update order as the failure path, so response info is refreshed
                // even when no listener is set.
                responseHolder!!.update(responseInfo)
                synchronized(lock!!) {
                    val current = listener as AdEventListener?
                    if (current != null) {
                        current.onAdLoaded()
                        return
                    } else return
                }
            }
        }
        // Kind 1 success path runs the default handler first, then reports LOADED the same way as
        // FAILED.
        super.onAdLoaded()
        val loadingState = LoadingState.LOADED
        (lock as AdStateCallback).onStateChanged(loadingState)
        val loader = listener as AdmobAdLoader
        // The wrapping view is built with the loader's context and receives source, which for kind
        // 1 must be an AdView or the cast throws.
        val admobAdCustomView = AdmobAdCustomView(loader.context)
        admobAdCustomView.adView = source as AdView
        val liveState = loader.state
        if (liveState.d() !== loadingState) {
            liveState.i(loadingState)
        }
    }

    override fun onAdOpened() {
        when (kind) {
            0 -> synchronized(lock!!) {
                val current = listener as AdEventListener?
                if (current != null) {
                    current.onAdOpened()
                    return
                } else return
            }
        }
        super.onAdOpened()
    }

    constructor(adState: v4_2?) : super() {
        kind = 0
        source = adState
        // A private lock object means relay synchronization only contends with this wrapper's own
        // callbacks.
        lock = Any()
    }

    /**
     * adUnitId and adName are accepted but not stored.
     */
    constructor(adUnitId: String?, adName: String?, callback: AdStateCallback?, loader: AdmobAdLoader?, adView: AdView?) : super() {
        kind = 1
        lock = callback
        listener = loader
        source = adView
    }
}
