/*
 * Keeps a small cache of ad objects keyed by ad-unit id and decides, for each app page, whether a
 * ready ad exists. Config lists read from AdsDataRepository pass through adRepositorySubject into
 * observerConfigChange. That method rebuilds the page-to-id and page-to-config maps and starts
 * loads for pages that still have shows left. Load callbacks write items into cachedAd and notify
 * onAdLoadedListener. Callers query with isPageAdLoaded or getPageAd and take an ad with
 * retrieveAdByPage, which at once starts loading the next one. init must run before any config
 * arrives, and onCreate, onDestroy and refresh start and stop the subscriptions.
 */
package com.dalnetec.chk.app.ads

import android.content.Context
import android.os.RemoteException
import androidx.collection.LruCache
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.gms.internal.ads.af_2
import com.google.android.gms.internal.ads.lh_2
import com.google.android.gms.internal.ads.ln
import com.google.android.gms.internal.ads.qc_2
import com.google.android.gms.internal.ads.vb_2
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.AdsDataRepository
import app.ads.client.a2_2
import app.ads.client.f0_2
import app.ads.client.g2_2
import app.ads.client.j2_2
import app.ads.client.j_2
import app.ads.client.r_2
import app.ads.client.t1_2
import app.ads.client.z1_2
import io.reactivex.disposables.a_2
import io.reactivex.subjects.c_2
import java.util.HashSet
import model.AdConfig

/**
 * A single instance comes from the companion's instance. Its onCreate and onDestroy hooks start
 * and stop the config subscriptions once it is added as an observer to a lifecycle.
 */
class AdsCacheManager private constructor() : DefaultLifecycleObserver {
    var onAdLoadedListener: OnAdLoadedListener? = null
    /**
     * Set once by init. Any load that runs before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    private val repo: AdsDataRepository

    /**
     * Holds at most 7 entries keyed by ad-unit id. Putting an eighth evicts the least recently
     * used entry, and get counts as a use. While a load runs, an entry may hold a null ad.
     */
    val cachedAd: LruCache<String, AdsItem> = LruCache<String, AdsItem>(7)
    /**
     * Rebuilt from scratch on every config list. Two pages whose configs name the same id share
     * one cache entry.
     */
    private val page2id: MutableMap<String, String> = mutableMapOf()
    private val adConfigs: MutableMap<String, AdConfig> by lazy {
        mutableMapOf()
    }

    /**
     * Carries each config list from fetchAdConfig to the subscriber set up in
     * observerConfigChange.
     */
    private val adRepositorySubject: c_2<List<AdConfig>> = c_2.create()
    private val disposable: a_2 = a_2()
    /**
     * The user id seen at the last onCreate or refresh. refresh compares against it to decide
     * whether to resubscribe.
     */
    private var currentUserId: Int = 0
    /**
     * Receives true after each config list has been applied, empty lists included.
     */
    val localAdConfigsObserver: c_2<Boolean> = c_2.create()

    init {
        repo = AdsDataRepository(
            StoreProvider.coreStore
        )
    }

    /**
     * Picks the ad kind by which companion list holds the page. A page in none of them is ignored,
     * so its id stays mapped but nothing is cached.
     */
    private fun cacheAdsByPage(context: Context, page: String, id: String) {
        if (LIST_REWARD_AD.contains(page)) {
            loadRewardedAd(page, id)
        } else if (LIST_INTERSTITIAL_AD.contains(page)) {
            loadInterstitialAd(page, id)
        } else if (LIST_NATIVE_AD.contains(page)) {
            loadNativeAds(page, id)
        }
    }

    /**
     * Forwards every list from getAllConfigFlow into adRepositorySubject. The subscription is
     * added to disposable so that onDestroy and refresh can drop it.
     */
    private fun fetchAdConfig() {
        repo.getAllConfigFlow()
            .doOnNext {
                adRepositorySubject.onNext(it)
            }
            .subscribe()
            .apply {
                disposable.b(this)
            }
    }

    /**
     * Shows are allowed once intervalSeconds have passed since lastShownTime and remainCount is
     * not zero, so -1 also passes. Example: with lastShownTime 10000 and intervalSeconds 30, the
     * result is true only from 40000 ms on. A page with no config yields false.
     */
    private fun isAdConfigValid(page: String): Boolean {
        return adConfigs[page]?.let {
            ((System.currentTimeMillis() - it.lastShownTime) >= it.intervalSeconds * 1000L) && it.remainCount != 0
        } ?: false
    }

    /**
     * Returns early while the cached entry for this id reports isInvalid false. An invalid entry
     * is dropped and loaded again.
     */
    private fun loadInterstitialAd(page: String, id: String) {
        val cacheAd = cachedAd.get(id)
        if (cacheAd != null) {
            if (!cacheAd.isInvalid) {
                return
            } else {
                cachedAd.remove(id)
            }
        }

        // An item with a null ad is stored before the request, so later calls find an entry for
        // this id while the load runs.
        cachedAd.put(id, AdsItem.Interstitial(id, null))
        i6.a_2.a(
            context,
            id,
            z5.e_2(j9.d_2(24)),
            object : i6.b_2<i6.a_2>() {
                // Replaces the entry with a fresh FAILED item and tells the listener which page
                // failed.
                override fun onAdFailedToLoad(error: z5.i_2) {
                    val loadingState = LoadingState.FAILED
                    AdsItem.Interstitial(id, null).apply {
                        this.loadingState = loadingState
                        cachedAd.put(id, this)
                    }
                    onAdLoadedListener?.onAdLoadFailed(page)
                }

                // Stores a new LOADED item holding the ad in place of the earlier entry, then
                // reports the page to the listener.
                override fun onAdLoaded(ad: i6.a_2) {
                    AdsItem.Interstitial(id, ad).apply {
                        loadingState = LoadingState.LOADED
                        cachedAd.put(id, this)
                    }
                    onAdLoadedListener?.onAdLoaded(page)
                }
            })
    }

    /**
     * Uses the same reuse check as loadInterstitialAd, then caches a Native item with a null ad
     * before the loader is built.
     */
    private fun loadNativeAds(page: String, id: String) {
        val cacheAd = cachedAd.get(id)
        if (cacheAd != null) {
            cacheAd.isInvalid
            if (!cacheAd.isInvalid) {
                return
            } else {
                cachedAd.remove(id)
            }
        }

        AdsItem.Native(id, null).also {
            cachedAd.put(id, it)
        }

        val context = this.context
        // Native ad loader setup: loaded-ad callback and failure listener
        val builder = j_2(g6.p_2.f.b, context, id, lh_2()).d(context, false) as f0_2
        try {
            // Each builder step swallows RemoteException, so a failed step leaves out that
            // callback and the load still goes on. On success, onNativeAdLoaded fills the entry
            // for this id.
            builder.N3(af_2({ ad: m6.b_2 ->
                onNativeAdLoaded(page, this, id, ad)
            }, 1))
        } catch (e: RemoteException) {
        }
        try {
            builder.y1(g2_2(object : z5.b_2() {
                // Marks the current entry FAILED in place. If the entry was evicted or removed in
                // the meantime, it stores a new FAILED item.
                override fun onAdFailedToLoad(error: z5.i_2) {
                    // handle error
                    cachedAd[id]?.let {
                        it.loadingState = LoadingState.FAILED
                    } ?: AdsItem.Native(id, null).apply {
                        loadingState = LoadingState.FAILED
                        cachedAd.put(id, this)
                    }
                }
            }))
        } catch (e: RemoteException) {
        }
        // If building from the builder throws RemoteException, a loader is still created, so the
        // code below always has an object to call.
        val adLoader = try {
            z5.d_2(context, builder.zze())
        } catch (e: RemoteException) {
            z5.d_2(context, z1_2(a2_2()))
        }

        // Only the detail page issues the request. It is also the only page in LIST_NATIVE_AD.
        if (page == PAGE_BOOK_DETAIL) {
            val requestBuilder = t1_2()
            (requestBuilder.j as HashSet<String>).add("B3EEABB8EE11C2BE770B684D95219ECB")
            val request = t1_2(requestBuilder)
            val loaderContext = adLoader.a
            vb_2.a(loaderContext)
            // Load on the background executor when the flags allow it, else load directly
            if (qc_2.c.l() as Boolean) {
                if (r_2.d.c.a(vb_2.q9) as Boolean) {
                    ln.b.execute(q3.d_2(adLoader, 4, request, false))
                    return
                }
            }
            // Direct load path. A RemoteException here is swallowed, and the null-ad entry stays
            // in the cache.
            try {
                adLoader.b.q1(j2_2.a(loaderContext, request))
            } catch (e: RemoteException) {
            }
        }
    }

    /**
     * Mirrors loadInterstitialAd with Rewarded items: a reuse check, then an entry with a null ad,
     * then callbacks that replace the entry and notify the listener.
     */
    private fun loadRewardedAd(page: String, id: String) {
        val cacheAd = cachedAd.get(id)
        if (cacheAd != null) {
            if (!cacheAd.isInvalid) {
                return
            } else {
                cachedAd.remove(id)
            }
        }

        cachedAd.put(id, AdsItem.Rewarded(id, null))
        o6.c_2.a(
            context,
            id,
            z5.e_2(j9.d_2(24)),
            object : i6.b_2<o6.c_2>() {
                override fun onAdFailedToLoad(error: z5.i_2) {
                    val loadingState = LoadingState.FAILED
                    AdsItem.Rewarded(id, null).apply {
                        this.loadingState = loadingState
                        cachedAd.put(id, this)
                    }
                    onAdLoadedListener?.onAdLoadFailed(page)
                }

                override fun onAdLoaded(rewardedAd: o6.c_2) {
                    AdsItem.Rewarded(id, rewardedAd).apply {
                        loadingState = LoadingState.LOADED
                        cachedAd.put(id, this)
                    }
                    onAdLoadedListener?.onAdLoaded(page)
                }

            }
        )
    }

    /**
     * Runs config handling on the scheduler given to observeOn. Each list fully replaces the
     * previous state instead of merging with it.
     */
    private fun observerConfigChange() {
        adRepositorySubject
            .observeOn(of.c_2.a())
            .doOnNext {
                //Wipe old data
                adConfigs.clear()
                page2id.clear()
                // An empty list also empties cachedAd, so no page can report a loaded ad.
                if (it.isEmpty()) {
                    //Wipe old data
                    cachedAd.evictAll()
                } else {
                    //Update new data
                    page2id.putAll(it.map { cfg -> cfg.page to cfg.id })
                    // When two configs share a page, the later one in the list wins in both maps.
                    adConfigs.putAll(it.map { cfg -> cfg.page to cfg })
                    // Preloading reads context, so init must have run before the first list
                    // arrives.
                    preCacheAds(it)
                }
                localAdConfigsObserver.onNext(true)
            }
            .subscribe()
            .apply {
                disposable.b(this)
            }
    }

    /**
     * Loads only configs whose remainCount is above 0 or exactly -1. Zero and other negative
     * values, such as -2, are skipped.
     */
    private fun preCacheAds(list: List<AdConfig>) {
        list.forEach { config ->
            if (config.remainCount > 0 || config.remainCount == -1) {
                //Preload cache ads
                cacheAdsByPage(
                    context = this.context,
                    page = config.page,
                    id = config.id
                )
            }
        }
    }

    fun getAdConfigByPage(page: String): AdConfig? = adConfigs[page]

    /**
     * Returns the cached item for the page's id while isInvalid is false. Otherwise it starts a
     * load for that id and returns null, so a later call may find the ad. An unmapped page returns
     * null and starts no load.
     */
    fun getPageAd(page: String): AdsItem? {
        val id = page2id[page] ?: return null
        cachedAd.get(id)?.let {
            if (!it.isInvalid) {
                return it
            }
        }

        //Preload to cache ads
        cacheAdsByPage(
            context = this.context,
            page = page,
            id = id
        )
        return null
    }

    /**
     * Only the first context is kept, reduced to its application context so the singleton holds no
     * activity.
     */
    fun init(c: Context) {
        if (!::context.isInitialized)
            this.context = c.applicationContext
    }

    /**
     * A cached item with isInvalid false settles the answer by itself: it must also be isValid and
     * pass isAdConfigValid, and no reload starts. A missing or invalid item starts a load and
     * yields false.
     */
    fun isPageAdLoaded(page: String): Boolean {
        val id = page2id[page] ?: return false
        cachedAd.get(id)?.let {
            if (!it.isInvalid) {
                return it.isValid && isAdConfigValid(page)
            }
        }

        //Preload to cache ads
        cacheAdsByPage(
            context = this.context,
            page = page,
            id = id
        )

        return false
    }

    /**
     * The subscriber is attached before fetchAdConfig runs, so lists pushed into
     * adRepositorySubject find it already in place.
     */
    override fun onCreate(owner: LifecycleOwner) {
        observerConfigChange()
        currentUserId = StoreProvider.getUserId()
        fetchAdConfig()
    }

    /**
     * Empties the ad cache. Loads still running can put items back through their callbacks.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        disposable.e()
        cachedAd.evictAll()
    }

    fun refresh() {
        // Nothing happens unless getUserId() changed. Both subscriptions are disposed, then
        // rebuilt in the same order as in onCreate.
        if (StoreProvider.getUserId() != currentUserId) {
            currentUserId = StoreProvider.getUserId()
            disposable.e()
            observerConfigChange()
            fetchAdConfig()
        }
    }

    /**
     * Takes the ad out of the cache so it is handed out only once. Because the entry is gone, the
     * following cacheAdsByPage starts a new load for the same id. Returns null for an unmapped
     * page, a missing entry or an item with isInvalid true.
     */
    fun retrieveAdByPage(page: String): AdsItem? {
        val id = page2id[page] ?: return null
        val adsItem = cachedAd.remove(id)

        //Preload to cache the next ads
        cacheAdsByPage(
            context = this.context,
            page = page,
            id = id
        )

        if (adsItem?.isInvalid == true) {
            return null
        }

        return adsItem
    }

    companion object {
        /**
         * Created on first access under a lock, so concurrent first calls share one instance.
         */
        @JvmStatic
        val instance: AdsCacheManager by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            ::AdsCacheManager
        )

        const val PAGE_BOOK_DETAIL = "detail"
        const val PAGE_WELFARE = "welfare"
        const val PAGE_WELFARE_TASK = "welfare_task"
        const val PAGE_READER_CHAPTER_END = "chapter_end"
        const val PAGE_REWARD_LIST = "reward_item_list"
        /**
         * These lists send a page name to the rewarded, interstitial or native loader in
         * cacheAdsByPage.
         */
        val LIST_REWARD_AD = arrayListOf(PAGE_WELFARE, PAGE_READER_CHAPTER_END, PAGE_REWARD_LIST)
        val LIST_INTERSTITIAL_AD = arrayListOf(PAGE_WELFARE_TASK)
        val LIST_NATIVE_AD = arrayListOf(PAGE_BOOK_DETAIL)
        const val TAG = "AdsCacheManager"

        /** Hands a config change to the callback (an Rx consumer step of this cache). */
        @JvmStatic
        fun dispatchConfigChange(callback: (Any) -> Any, t: Any) {
            callback(t)
        }

        /** Hands the configs read from the repository to the callback. */
        @JvmStatic
        fun dispatchAdConfig(callback: (Any) -> Any, t: Any) {
            callback(t)
        }

        /**
         * Called from the native loader's success callback. If the entry is still cached, it is
         * updated in place, so anyone already holding that object sees the ad. If it was evicted
         * or removed, a new LOADED item is stored.
         */
        private fun onNativeAdLoaded(
            page: String,
            adsCacheManager: AdsCacheManager,
            id: String,
            ad: m6.b_2
        ) {
            val cacheAd = adsCacheManager.cachedAd
            ad.a()
            val item = cacheAd.get(id)
            if (item == null) {
                AdsItem.Native(id, ad).apply {
                    loadingState = LoadingState.LOADED
                    adsCacheManager.cachedAd.put(id, this)
                }
            } else {
                (item as AdsItem.Native).apply {
                    this.ad = ad
                    this.loadingState = LoadingState.LOADED
                }
            }
        }
    }
}
