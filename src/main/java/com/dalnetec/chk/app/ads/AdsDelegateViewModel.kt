/*
 * Relays ad configurations and rewards from a repository to UI observers. On construction it
 * subscribes to the repository's config flow, splits each emitted list into single configs, keeps
 * those whose page is among the given positions, and pushes them into a subject exposed read-only.
 * Rewards requested by ad id take the same route through a second subject. All Rx subscriptions
 * share one composite disposable released when the view model is cleared, and the nested factory
 * builds the view model with a repository backed by the core store.
 */
package com.dalnetec.chk.app.ads

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.AdsDataRepository
import com.elritix.data.database.AppDatabase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.AdConfig
import model.Reward
import repository.AdsRepository

class AdsDelegateViewModel(
    val positions: List<String>,
    private val adRepository: AdsRepository
) : ViewModel() {

    /**
     * As a PublishSubject it replays nothing, so observers that subscribe after a config was
     * emitted only see later emissions.
     */
    private val mAdConfigSubject = PublishSubject.create<AdConfig>()
    private val mAdReward = PublishSubject.create<Reward>()
    private val mDisposable by lazy {
        CompositeDisposable()
    }

    class Factory(val positions: List<String>) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Rejects any requested class that AdsDelegateViewModel cannot be assigned to; a
            // request for ViewModel itself passes this check.
            if (!modelClass.isAssignableFrom(AdsDelegateViewModel::class.java)) {
                throw ClassCastException("not BaseFragmentViewModel class")
            }
            return AdsDelegateViewModel(
                positions,
                AdsDataRepository(StoreProvider.coreStore)
            ) as T
        }
    }

    init {
        getAdConfig()
    }

    private fun getAdConfig() {
        mDisposable.add(
            adRepository.allConfigFlow
                .flatMap { Flowable.fromIterable(it) }
                .filter { adConfig -> positions.contains(adConfig.page) }
                .doOnNext {
                    mAdConfigSubject.onNext(it)
                }
                .subscribe()
        )
    }

    fun adConfig(): Observable<AdConfig> = mAdConfigSubject.hide()
    fun adReward(): Observable<Reward> = mAdReward.hide()

    fun decrementAdConfigShowNum(page: String) {
        viewModelScope.launch {
            // Switches to the IO dispatcher so the database write stays off the main thread.
            withContext(Dispatchers.IO) {
                // Updates the stored ad config of this page for the current user, stamped with the current time
                val store = (adRepository as AdsDataRepository).store
                val localDataSource = store.localDataSource
                val userId = store.userId()
                val database = localDataSource.databaseHolder.database as AppDatabase
                database.adsConfigDao().decrementShowNum(System.currentTimeMillis(), page, userId)
            }
        }
    }

    fun getRewardByAd(adId: Int, index: Int) {
        mDisposable.add((adRepository as AdsDataRepository).getRewardByAd(adId, index)
            .doOnSuccess {
                mAdReward.onNext(it)
            }
            .subscribe())
    }

    override fun onCleared() {
        // Disposing ends the config flow and any pending reward requests; the subjects are not
        // completed, so observers get no completion signal.
        mDisposable.dispose()
    }

    companion object {
        /** Hands a config to the callback (an Rx consumer step of this view model). */
        @JvmStatic
        fun consumeAdConfig(callback: (Any) -> Any, t: Any) {
            callback(t)
        }

        /** Hands a reward to the callback. */
        @JvmStatic
        fun consumeRewardByAd(callback: (Any) -> Any, t: Any) {
            callback(t)
        }

        /** Maps the configs through the callback. */
        @JvmStatic
        fun mapAdConfig(callback: (Any) -> Any, t: Any): Any = callback(t)

        /** Whether the callback keeps the config. */
        @JvmStatic
        fun testAdConfig(callback: (Any) -> Any, t: Any): Boolean = callback(t) as Boolean
    }
}
