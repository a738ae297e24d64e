package androidx.activity

import com.dalnetec.chk.app.ui.common.ExternalWebFragment

/**
 * The web page's Back handling, under the name the shrinker gave it: Back goes back in the
 * WebView while it has history, and otherwise closes the screen.
 */
class g0_2(private val fragment: ExternalWebFragment) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        val webView = fragment.binding?.webView
        if (webView != null && webView.canGoBack()) {
            webView.goBack()
        } else {
            fragment.requireActivity().finish()
        }
    }
}
