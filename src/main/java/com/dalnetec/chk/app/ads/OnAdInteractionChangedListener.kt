/*
 * Callbacks for ad events such as earned rewards, closed reward ads, ready items and config
 * updates; only onAdConfigReady must be implemented, the rest default to doing nothing.
 */
package com.dalnetec.chk.app.ads

import model.AdConfig

interface OnAdInteractionChangedListener {
    fun onUserEarnedRewards(page: String) {}
    fun onRewardAdClose(page: String) {}
    fun showUserEarnedRewards(coin: Int) {}
    fun onAdsItemReady(adsItems: Map<String, AdsItem>) {}

    /**
     * 广告配置更新
     */
    fun onAdConfigReady(adConfigPair: Pair<String, AdConfig>)

    /**
     * 广告配置更新
     */
    fun onAdConfigChanged(adsConfig: Pair<String, AdConfig>) {}
}
