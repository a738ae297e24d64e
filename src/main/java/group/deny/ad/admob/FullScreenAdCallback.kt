/*
 * Forwards full-screen ad events to an AdDelegateFragment: clicks notify each listener with the
 * page, while dismissal or failure to show both end in onFullScreenAdClosed. Kind 0 and other
 * kinds are handled alike.
 */
package group.deny.ad.admob

import z5.a_2

class FullScreenAdCallback(private val adDelegateFragment: AdDelegateFragment,
                           private val showPage: String,
                           private val kind: Int) : z5.h() {
    /**
     * super runs before the listeners are told, and every registered listener receives showPage.
     */
    override fun onAdClicked() {
        when (kind) {
            0 -> {
                super.onAdClicked()
                adDelegateFragment.listeners.forEach {
                    it.onAdClicked(showPage)
                }
            }
            else -> {
                super.onAdClicked()
                adDelegateFragment.listeners.forEach {
                    it.onAdClicked(showPage)
                }
            }
        }
    }

    override fun onAdDismissedFullScreenContent() {
        when (kind) {
            0 -> AdDelegateFragment.onFullScreenAdClosed(adDelegateFragment, showPage)
            else -> AdDelegateFragment.onFullScreenAdClosed(adDelegateFragment, showPage)
        }
    }

    /**
     * A failed show is treated like a dismissal, so the fragment's closing steps still run.
     */
    override fun onAdFailedToShowFullScreenContent(error: a_2) {
        when (kind) {
            0 -> {
                AdDelegateFragment.onFullScreenAdClosed(adDelegateFragment, showPage)
            }
            else -> {
                AdDelegateFragment.onFullScreenAdClosed(adDelegateFragment, showPage)
            }
        }
    }
}
