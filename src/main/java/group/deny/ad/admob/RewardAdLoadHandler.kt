/*
 * In c, it refreshes the page's show count. It then either requests the reward from the repository
 * or runs the supplied showRewardAd callback instead.
 */
package group.deny.ad.admob

import com.google.android.gms.internal.ads.yk
import com.elritix.data.AdsDataRepository
import z5.l_2

class RewardAdLoadHandler(private val adDelegateFragment: AdDelegateFragment,
                          private val nowPage: String,
                          private val showRewardAd: (() -> Unit)?) : l_2 {
    override fun c(rewardItem: yk) {
        with(adDelegateFragment) {
            refreshAdConfigShowNum(nowPage)
            // The refresh above runs even for an empty page; only the reward step is skipped.
            if (nowPage.isEmpty()) return
            if (showRewardAd == null) {
                // 领取广告奖励
                val adsViewModel = viewModel
                // A missing page entry gives type 0 and amount 0.
                val rewardType = adConfigModel.showNumMap[nowPage]?.rewardType ?: 0
                val rewardValue = adConfigModel.showNumMap[nowPage]?.rewardAmount ?: 0
                val onReward = AdsDelegateViewModel2GetRewardByAdDisposable1(adsViewModel)
                val disposable = (adsViewModel.repository as AdsDataRepository).getRewardByAd(rewardType, rewardValue)
                    .doOnSuccess { onReward(it) }
                    .subscribe()
                // Added so the subscription is tracked with the view model's other subscriptions.
                adsViewModel.compositeDisposable.add(disposable)
            } else {
                // 单独处理广告领取奖励回调
                showRewardAd()
            }
        }
    }
}
