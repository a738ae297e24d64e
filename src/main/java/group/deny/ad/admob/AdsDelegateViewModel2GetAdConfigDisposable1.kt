/*
 * Flattens a list of ad configs into a Flowable emitting each in order; an empty list emits
 * nothing.
 */
package group.deny.ad.admob

import io.reactivex.Flowable
import model.AdConfig as AdConfigItem

/**
 * 获取所有广告配置
 */
class AdsDelegateViewModel2GetAdConfigDisposable1 : Function1<List<AdConfigItem>, Flowable<AdConfigItem>> {
    override fun invoke(configs: List<AdConfigItem>): Flowable<AdConfigItem> = Flowable.fromIterable(configs)
}
