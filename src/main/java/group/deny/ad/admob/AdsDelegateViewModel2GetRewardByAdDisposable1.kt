/*
 * Pushes each reward result into the view model's rewardSubject so observers of that subject
 * receive it.
 */
package group.deny.ad.admob

import model.Reward as AdRewardEvent

class AdsDelegateViewModel2GetRewardByAdDisposable1(private val adsDelegateViewModel: AdsDelegateViewModel2) : Function1<AdRewardEvent, Unit> {

    override fun invoke(event: AdRewardEvent) {
        adsDelegateViewModel.rewardSubject.onNext(event)
    }
}
