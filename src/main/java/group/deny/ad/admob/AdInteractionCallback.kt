package group.deny.ad.admob

import com.dalnetec.chk.app.ads.LoadingState

/**
 * What a screen hears from its AdDelegateFragment: load states, configs and the pages its ads
 * were shown on, hidden or closed.
 */
interface AdInteractionCallback {
    fun onLoadingStateChanged(loadingState: LoadingState)
    fun onConfigsReceived(configs: Map<*, *>)
    fun onPageLoadingStateChanged(page: String, loadingState: LoadingState)
    fun onPageShown(page: String)
    fun onLoadingStateUpdated(loadingState: LoadingState)
    fun onPageHidden(page: String)
    fun onPageClosed(page: String)
}
