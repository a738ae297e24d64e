/*
 * Forwards each ad config to the view model's adConfigSubject, so subscribers of that subject
 * receive it.
 */
package group.deny.ad.admob

import model.AdConfig as AdConfigItem

class AdsDelegateViewModel2GetAdConfigDisposable3(private val adsDelegateViewModel: AdsDelegateViewModel2) : Function1<AdConfigItem, Unit> {


    override fun invoke(config: AdConfigItem) {
        adsDelegateViewModel.adConfigSubject.onNext(config)
    }
}
