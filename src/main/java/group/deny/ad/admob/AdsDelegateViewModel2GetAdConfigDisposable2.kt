/*
 * Filter predicate: true only when the config's page appears in the view model's excludedIds
 * collection.
 */
package group.deny.ad.admob

import model.AdConfig as AdConfigItem

/**
 * 只保留当前页面集合中的广告配置
 */
class AdsDelegateViewModel2GetAdConfigDisposable2(private val adsDelegateViewModel: AdsDelegateViewModel2) : Function1<AdConfigItem, Boolean> {
    override fun invoke(config: AdConfigItem): Boolean = this.adsDelegateViewModel.excludedIds.contains(config.page)
}
