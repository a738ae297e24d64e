/*
 * Manages ads for a fixed list of pages, working against a shared AdsCacheManager and a
 * fragment-scoped AdsDelegateViewModel. Config emissions from the manager and load callbacks
 * re-run a per-page state check, which stamps a numeric state onto each AdConfig and reports it
 * through OnAdInteractionChangedListener. showAds takes an ad from the manager and shows it
 * according to its AdsItem subtype. For each shown ad, the view model lowers the page's show count
 * and requests a reward. The reward stream and the dismiss callback share three flags, so the
 * reward dialog appears once whichever of the two comes first.
 */
package com.dalnetec.chk.app.ads

import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.bumptech.glide.c_2
import com.facebook.appevents.j_2
import com.google.android.gms.internal.ads.tl
import com.evbetor.app.injection.StoreProvider
import com.evbetor.app.util.ToastUtil
import io.reactivex.disposables.CompositeDisposable
import model.AdConfig
import io.reactivex.android.schedulers.AndroidSchedulers
import tracking.EventTracker
import v6.PopupHolder
import z5.a_2 as AdShowError
import z5.h as FullScreenCallback

/**
 * Ads delegate that:
 * - Listens to ad config changes emitted by AdsCacheManager
 * - Applies the interval rules of each page's ad config
 * - Reports ready ad items and config states to the listener
 * - Shows rewarded and interstitial ads and handles their rewards
 */
class AdsDelegateFragment : Fragment() {

    /**
     * Holds both subscriptions made in ensureSubscribe and is cleared in onDestroy.
     */
    private val mDisposable by lazy {
        CompositeDisposable()
    }

    private val adManager by lazy {
        AdsCacheManager.instance
    }

    /**
     * Scoped to this fragment itself, and its factory receives the page list taken from the
     * arguments.
     */
    private val mViewModel: AdsDelegateViewModel by viewModels({ this }) {
        AdsDelegateViewModel.Factory(pages)
    }

    private var _adInteractionChangedListener: OnAdInteractionChangedListener? = null

    /**
     * Falls back to an empty list when no arguments were set, in which case notifyAdConfigsChanged
     * checks no pages.
     */
    private val pages: ArrayList<String> by lazy {
        (arguments?.getStringArrayList(EXTRA_PAGES) ?: arrayListOf())
    }

    /**
     * Together with isRewarded and rewardCoin, records whether the dismissal or the reward came
     * first, so that whichever arrives second shows the reward.
     */
    private var isAdClosed = false
    private var isRewarded = false
    private var rewardCoin = 0

    /**
     * Registered on the manager in ensureSubscribe and removed in onDestroy; other pages are
     * ignored here.
     */
    private val onAdLoadedListener = object : OnAdLoadedListener {
        override fun onAdLoaded(page: String) {
            if (page == "welfare" || page == "welfare_task") {
                refreshMissionAdPage(page)
            }
        }

        override fun onAdLoadFailed(page: String) {
            if (page == "welfare" || page == "welfare_task") {
                // Marks the config as state 4 without checking intervals, so the listener learns
                // that the load failed.
                adManager.getAdConfigByPage(page)?.let { adConfig ->
                    adConfig.state = 4
                    _adInteractionChangedListener?.onAdConfigChanged(Pair(page, adConfig))
                }
            }
        }
    }

    /**
     * Check whether the corresponding ad for the page already has a preloaded item.
     * Return `true` when a preloaded ad exists.
     */
    fun get(page: String): Boolean {
        return adManager.isPageAdLoaded(page)
    }

    fun isAdValid(page: String): Boolean {
        return adManager.isPageAdLoaded(page)
    }

    fun getAdConfigByPage(page: String): AdConfig? {
        return adManager.getAdConfigByPage(page)
    }

    /**
     * The flags are reset before every show, so a reward or close from an earlier ad cannot
     * trigger the dialog for this one.
     */
    fun showAds(page: String) {
        isAdClosed = false
        isRewarded = false
        rewardCoin = 0
        realShowAd(page)
    }

    fun reloadAd(page: String) {
        preloadAd(page)
    }

    /**
     * Re-evaluate the ad state of the page and notify the listener.
     */
    fun refreshMissionAdPage(page: String) {
        checkMissionAdState(page)
    }

    fun setOnAdInteractionChangedListener(adInteractionChangedListener: OnAdInteractionChangedListener) {
        _adInteractionChangedListener = adInteractionChangedListener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Subscribing here rather than in a later lifecycle step means config and reward events
        // are observed from attachment until onDestroy.
        ensureSubscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the subscriptions and detaching the load listener stops the manager from
        // calling back into a destroyed fragment.
        mDisposable.clear()
        adManager.onAdLoadedListener = null
    }

    private fun checkMissionAdState(page: String) {
        // 이미 로드된 광고가 있고 리스너가 있으면 바로 알림
        if (adManager.isPageAdLoaded(page)) {
            // The early return only happens when a listener is set; without one, the interval
            // checks below still run.
            _adInteractionChangedListener?.let {
                adManager.getAdConfigByPage(page)?.let { config ->
                    config.state = 1
                    it.onAdConfigReady(Pair(page, config))
                    // Assumes getPageAd is non-null whenever isPageAdLoaded is true, otherwise
                    // this throws.
                    it.onAdsItemReady(mapOf(Pair(page, adManager.getPageAd(page)!!)))
                }
                return
            }
        }

        adManager.getAdConfigByPage(page)?.let { adConfig ->
            val intervalSeconds = adConfig.intervalSeconds
            val page = adConfig.page
            val lastShowTime = adConfig.lastShownTime
            val intervalMode = adConfig.intervalMode
            // Example: intervalSeconds 30 and the last show 10,000 ms ago gives 10,000 < 30,000,
            // so state 2 with remainingMs 30,000 − 10,000 = 20,000.
            if (intervalMode != 0 && System.currentTimeMillis() - lastShowTime < intervalSeconds * 1000L) {
                adConfig.state = 2
                adConfig.remainingMs = intervalSeconds * 1000L - (System.currentTimeMillis() - lastShowTime)
                _adInteractionChangedListener?.onAdConfigChanged(Pair(page, adConfig))
                return
            }
            // Once the interval has fully elapsed the state becomes 0; when intervalMode is 0 the
            // state is 3 regardless of time.
            if (intervalMode != 0 && System.currentTimeMillis() - lastShowTime >= intervalSeconds * 1000L) {
                adConfig.state = 0
                _adInteractionChangedListener?.onAdConfigChanged(Pair(page, adConfig))
            } else if (intervalMode == 0) {
                adConfig.state = 3
                _adInteractionChangedListener?.onAdConfigChanged(Pair(page, adConfig))
            }
        }
    }

    private fun ensureSubscribe() {
        // Each emission from the manager re-evaluates every page in the list.
        val adConfigObserver = adManager.localAdConfigsObserver
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                notifyAdConfigsChanged()
            }

        val disposable = mViewModel.adReward()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // The bonus is used only when the base coin is zero: coin 0 and bonusCoin 5 give
                // 5, while coin 3 and bonusCoin 5 give 3.
                rewardCoin = if (it.coin == 0 && it.bonusCoin != 0) {
                    it.bonusCoin
                } else {
                    it.coin
                }
                // If the ad was already dismissed, the dialog shows now; otherwise the flag makes
                // checkShowRewardedDialog show it on dismissal.
                if (isAdClosed) {
                    _adInteractionChangedListener?.showUserEarnedRewards(rewardCoin)
                } else {
                    isRewarded = true
                }
                if (it.needsSync) {
                    c_2.h(true)
                }
            }

        // Adding both here lets onDestroy dispose them together.
        mDisposable.addAll(adConfigObserver, disposable)
        adManager.onAdLoadedListener = onAdLoadedListener
    }

    private fun notifyAdConfigsChanged() {
        pages.forEach { page ->
            if (adManager.getAdConfigByPage(page) != null) {
                checkMissionAdState(page)
            }
        }
    }

    /**
     * Notify the listener when the page already has a loaded ad.
     */
    private fun preloadAd(page: String) {
        // Only reports an ad that is already loaded; it starts no load itself, so nothing is sent
        // when the page has none.
        if (adManager.isPageAdLoaded(page)) {
            _adInteractionChangedListener?.let {
                it.onAdConfigReady(Pair(page, adManager.getAdConfigByPage(page)!!))
                it.onAdsItemReady(mapOf(Pair(page, adManager.getPageAd(page)!!)))
            }
        }
    }

    private fun realShowAd(page: String) {
        // Native items are not shown here; they only lower the page's show count.
        adManager.retrieveAdByPage(page)?.let {
            if (it is AdsItem.Rewarded) {
                showRewardedAd(it, page)
            }
            if (it is AdsItem.Interstitial) {
                showInterstitialAd(it, page)
            }
            if (it is AdsItem.Native) {
                refreshAdConfigShowNum(page)
            }
        }
    }

    private fun refreshAdConfigShowNum(page: String) {
        mViewModel.decrementAdConfigShowNum(page)
    }

    private fun showInterstitialAd(ad: AdsItem.Interstitial, page: String) {
        // The reward is requested right after showing, without waiting for the interstitial to
        // close.
        ad.ad?.let {
            it.b(requireActivity())
            refreshAdConfigShowNum(page)
            // Only welfare_task is re-checked after an interstitial, so its listener receives the
            // new interval state.
            if (page == "welfare_task") {
                refreshMissionAdPage(page)
            }

            adManager.getAdConfigByPage(page)?.let { config ->
                mViewModel.getRewardByAd(config.rewardType, config.rewardAmount)
            }
        }
    }

    private fun showRewardedAd(ad: AdsItem.Rewarded, page: String) {
        ad.ad?.let {
            // Passes b a value built with the current user id and this page before the ad is
            // presented.
            it.b(
                PopupHolder(11).apply {
                    value = StoreProvider.getUserId().toString()
                    currentPage = page
                }.build()
            )

            (it as tl).c.a = object : FullScreenCallback() {
                override fun onAdShowedFullScreenContent() {
                    (EventTracker.mFbLogger.logger as j_2).d(bundleOf("position" to page), "ad_show")
                }

                override fun onAdFailedToShowFullScreenContent(adError: AdShowError) {}

                override fun onAdDismissedFullScreenContent() {
                    // On dismissal, any preloaded ad is reported to the listener again and the
                    // reward dialog is resolved.
                    preloadAd(page)
                    checkShowRewardedDialog(page)
                }
            }

            // Runs when the user earns the reward; the coin amount arrives later through the view
            // model's adReward stream subscribed in ensureSubscribe.
            it.c(requireActivity()) { _ ->
                (EventTracker.mFbLogger.logger as j_2).d(bundleOf("position" to page), "ad_rewarded")
                _adInteractionChangedListener?.onUserEarnedRewards(page)
                refreshAdConfigShowNum(page)
                // Only welfare is re-checked here, mirroring the welfare_task check after
                // interstitials.
                if (page == "welfare") {
                    refreshMissionAdPage(page)
                }
                adManager.getAdConfigByPage(page)?.let { config ->
                    mViewModel.getRewardByAd(config.rewardType, config.rewardAmount)
                }
            }
        }
    }

    private fun checkShowRewardedDialog(page: String) {
        // If the reward already arrived, its dialog shows now; otherwise isAdClosed lets the later
        // reward show it immediately.
        if (isRewarded) {
            _adInteractionChangedListener?.showUserEarnedRewards(rewardCoin)
        } else {
            isAdClosed = true
        }
        // The listener is told about the close whether or not a reward has been granted.
        _adInteractionChangedListener?.onRewardAdClose(page)
    }

    private fun showToast(message: String) {
        ToastUtil.show(requireContext(), message)
    }

    companion object {

        @JvmStatic
        fun create(pages: List<String>, vipState: Boolean = false): AdsDelegateFragment {
            // Pages and vipState are stored in the arguments, where the lazy pages property reads
            // EXTRA_PAGES.
            return AdsDelegateFragment().apply {
                arguments = bundleOf(
                    EXTRA_PAGES to pages,
                    VIP_STATE to vipState
                )
            }
        }

        const val EXTRA_PAGES = "pages"
        const val VIP_STATE = "vip_state"
        const val TAG = "AdsDelegateFragment"

        /** Hands a page's ad config to the callback (an Rx consumer step of this fragment). */
        @JvmStatic
        fun onAdConfig(callback: (Any) -> Any, t: Any) {
            // Returns nothing itself; the callback's result is discarded.
            callback(t)
        }

        /** Hands a reward to the callback. */
        @JvmStatic
        fun onRewardAd(callback: (Any) -> Any, t: Any) {
            callback(t)
        }
    }
}
