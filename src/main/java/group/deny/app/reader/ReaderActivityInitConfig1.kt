/*
 * Turns the H5 web overlay on or off. With the feature enabled and a config present, it prepares
 * the web view, sets touch handling and loads the config URL. With the feature enabled but no
 * config, it disposes the H5Manager load and report subscriptions and clears the web view. When
 * the feature is disabled it only clears the web view.
 */
package group.deny.app.reader

import com.sensorsdata.analytics.android.sdk.jsbridge.JSHookAop
import group.deny.h5.H5Manager

internal class ReaderActivityInitConfig1(
    private val activity: ReaderActivity
) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        if (enabled) {
            val config = H5Manager.config()
            if (config != null) {
                activity.ensureWebView()
                // Touch is always on at percent 100. Otherwise it is on when a random number from
                // 1 to 100 is at most percent: with 30 that holds for 30 of the 100 values, and
                // with 0 or less it never holds.
                activity.mCustomTouchView.setTouchEnable(config.percent == 100 || (1..100).random() <= config.percent)

                activity.mWebView?.run {
                    val url = config.url
                    JSHookAop.loadUrl(this, url)
                    loadUrl(url)
                }
            } else {
                // Each subscription is disposed, passed to the disposables container and set to
                // null, so a later call finds nothing left to dispose.
                H5Manager.loadDisposable?.let {
                    it.dispose()
                    H5Manager.disposables.a(it)
                }
                H5Manager.loadDisposable = null

                H5Manager.reportDisposable?.let {
                    it.dispose()
                    H5Manager.disposables.a(it)
                }
                H5Manager.reportDisposable = null

                activity.clearWebView()
            }
        }
        else activity.clearWebView()
    }

}
