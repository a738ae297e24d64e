/*
 * Relays ad configs to the fragment: each emission of the repository's config flow is expanded
 * into items by the first helper, kept only if the second helper accepts it, and published by the
 * third. decrementAdConfigShowNum hands a page to the background decrement in viewModelScope, and
 * onCleared disposes the config subscription.
 */
package group.deny.ad.admob

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.elritix.data.AdsDataRepository
import com.evbetor.app.injection.StoreProvider
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.launch
import model.AdConfig
import model.Reward
import repository.AdsRepository

/**
 * Relays the ad configs of the pages in excludedIds, and the rewards earned by watching ads, to
 * the AdDelegateFragment.
 */
class AdsDelegateViewModel2(
    val excludedIds: List<String>,
    val repository: AdsRepository
) : ViewModel() {

    /**
     * A hot subject, so configs published before the fragment subscribes in onCreate are not
     * replayed to it.
     */
    val adConfigSubject: PublishSubject<AdConfig> = PublishSubject.create()
    val rewardSubject: PublishSubject<Reward> = PublishSubject.create()
    val compositeDisposable = CompositeDisposable()

    init {
        val toItems = AdsDelegateViewModel2GetAdConfigDisposable1()
        val isOwnPage = AdsDelegateViewModel2GetAdConfigDisposable2(this)
        val publish = AdsDelegateViewModel2GetAdConfigDisposable3(this)
        // An error ends this subscription, and the empty error handler keeps it from reaching
        // RxJava's global error handler.
        compositeDisposable.add(
            repository.allConfigFlow
                .flatMap { toItems(it) }
                .filter { isOwnPage(it) }
                .subscribe({ publish(it) }, { })
        )
    }

    fun decrementAdConfigShowNum(page: String) {
        // Runs in viewModelScope, so the work is cancelled once the model is cleared.
        viewModelScope.launch { decrementAdConfigShowNumInBackground(page) }
    }

    override fun onCleared() {
        compositeDisposable.dispose()
    }

    /**
     * The model gets this same list object as excludedIds, so pages added to the fragment's list
     * later are visible through it.
     */
    class Factory(private val pages: List<String>) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            AdsDelegateViewModel2(pages, AdsDataRepository(StoreProvider.coreStore)) as T
    }
}
