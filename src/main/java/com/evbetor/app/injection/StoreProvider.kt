/*
 * Builds the app's data stores once from a StoreConfig and hands out repositories over them.
 * initialize copies the app version and the config's device and locale fields into c_2, then
 * creates one NetworkClient that the core, comment, search, user-action, preference and ad stores
 * all use. It assigns the lateinit store fields and registers most of them with StoreRegistry. It
 * also feeds the core store's bookshelf book ids to AdmobManager and H5Manager. The accessors and
 * factories below read those fields, so initialize must run before any of them. Each factory call
 * returns a new repository around the shared coreStore or searchStore.
 */
package com.evbetor.app.injection

import adcache.AdLocalCache
import android.content.pm.PackageManager
import androidx.work.impl.model.e_2
import com.dalnetec.chk.app.EvbetorApp
import com.dalnetec.chk.app.ui.ranking.LambdaAdapter
import com.facebook.appevents.cloudbridge.c_2
import com.google.android.gms.ads.internal.overlay.g
import com.google.android.gms.internal.appset.h
import com.google.android.gms.measurement.internal.z_2
import com.elritix.common.network.NetworkClient
import com.elritix.data.AccountDataRepository
import com.elritix.data.AuthDataRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.CoreStore
import com.elritix.data.database.DatabaseStore.ShelfBooks
import com.elritix.data.RecommendDataRepository
import com.elritix.data.SystemDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.audio.AudioStore
import com.elritix.data.audio.cache.AudioCache
import com.elritix.data.audio.network.AudioNetworkApi
import com.elritix.data.comment.CommentStore
import com.elritix.data.commentcache.CommentCache
import com.elritix.data.preference.cache.PreferenceCache
import com.elritix.data.search.SearchDataRepository
import com.elritix.data.search.TypedResourceLoader
import com.elritix.data.searchcache.SearchCache
import com.elritix.data.useraction.VariantHolder
import app.config.StoreConfig
import failure.Failures
import group.deny.ad.core.AdConfigStore
import com.elritix.data.AdsDataRepository
import group.deny.ad.core.database.AdDatabase
import group.deny.ad.manager.AdmobManager
import group.deny.h5.H5Manager
import app.wrapper.MultiRoleHandler
import app.holder.TaggedHolder
import io.reactivex.internal.functions.b_2
import io.reactivex.internal.operators.flowable.p_2
import io.reactivex.internal.operators.observable.t_2
import registry.StoreRegistry
import support.ErrorReporter
import app.database.query.TaskWrapper
import app.wrapper2.TaggedWrapper
import app.wrapper2.RemoteSource
import remote.UserActionRemoteDataSource

object StoreProvider {
    /**
     * Backs every factory except the two search ones. Reading it before initialize throws
     * UninitializedPropertyAccessException.
     */
    lateinit var coreStore: CoreStore
    /**
     * Never reset once set, so only the first initialize call does any work.
     */
    var initialized = false
    lateinit var commentStore: CommentStore
    /**
     * Backs createSearchRepository and getRepository.
     */
    lateinit var searchStore: TypedResourceLoader

    lateinit var userActionStore: VariantHolder
    /**
     * Unlike the other store fields, it is not passed to StoreRegistry.
     */
    lateinit var preferenceStore: e_2

    lateinit var audioStore: AudioStore
    lateinit var adsStore: AdConfigStore

    fun initialize(context: EvbetorApp, storeConfig: StoreConfig) {
        // The flag is set before any work is done, so a later call returns at once even if this
        // call throws partway through.
        if (initialized) return
        initialized = true

        val platform = storeConfig.ua
        val deviceId = storeConfig.deviceId
        val lang = storeConfig.lang
        val timezone = storeConfig.timezone
        val operatorInfo = storeConfig.operatorInfo

        try {
            // Reads this app's own package info. A null versionName is stored as an empty string.
            context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_META_DATA).versionName.let {
                c_2.f = it ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // If the package lookup fails, the version is left unset and initialization carries
            // on.
            e.printStackTrace()
        }
        c_2.b = platform
        c_2.g_3 = deviceId
        c_2.h = lang
        c_2.i = timezone
        c_2.j = operatorInfo

        // Assigned before any client is built, so the single client below is created after the URL
        // is in place.
        NetworkClient.apiUrl = storeConfig.apiUrl
        val networkClient = NetworkClient()

        // coreStore is assigned here, before the ad store's callback is wired further down,
        // because that callback cancels the core store's balance refresh.
        coreStore = CoreStore(context, networkClient)
        c_2.e = "1"

        commentStore = CommentStore()
        commentStore.store = g().apply {
            a = CommentCache(context)
        }
        // MultiRoleHandler is built two ways here: with the network client and an integer, or with
        // the context alone.
        commentStore.handler = MultiRoleHandler(networkClient, 10)
        commentStore.provider = TaggedHolder(MultiRoleHandler(context))

        // The search loader combines a cache-backed source and a network-backed source.
        searchStore = TypedResourceLoader().apply {
            primary = h(SearchCache(context))
            secondary = h(networkClient)
            extra = TaggedWrapper(TaskWrapper(context), 12)
        }

        // User actions pair a remote source over the shared client with a context-built local
        // source.
        userActionStore = VariantHolder(0).apply {
            first = UserActionRemoteDataSource(networkClient)
            second = h(g(context, 20))
        }
        audioStore = AudioStore(0)
        // The audio cache and API service are created but not kept
        AudioCache(context)
        networkClient.createApi(AudioNetworkApi::class.java)

        // Preferences pair a RemoteSource over the shared client with a PreferenceCache.
        preferenceStore = e_2(7).apply {
            b = RemoteSource(networkClient)
            c = g().apply {
                a = PreferenceCache(context)
            }
        }

        adsStore = AdConfigStore(0).apply {
            this.version = 0
            handler = MultiRoleHandler(networkClient, 18)
            client = z_2(AdLocalCache(context))
            database = AdDatabase(g(context, 21))
            // When the ad store invokes this callback, it calls cancelBalanceRefresh on coreStore.
            callback = RepositoryProviderInject11
        }

        // Each manager gets its own repository instance, but both wrap the same core store.
        AdmobManager.adsRepository = AdsDataRepository(coreStore)
        H5Manager.repository = AdsDataRepository(coreStore)

        // Each store is registered under its own class object.
        StoreRegistry.register(CoreStore::class.java, coreStore)
        StoreRegistry.register(CommentStore::class.java, commentStore)
        StoreRegistry.register(TypedResourceLoader::class.java, searchStore)
        StoreRegistry.register(VariantHolder::class.java, userActionStore)
        StoreRegistry.register(AudioStore::class.java, audioStore)
        StoreRegistry.register(AdConfigStore::class.java, adsStore)

        // The context is registered with AdmobManager before its subject receives bookshelf
        // updates.
        AdmobManager.registerContext(context)
        // The lambda turns each emitted ShelfBooks into the set of its book_id values, so ids 5, 5
        // and 9 become {5, 9}. Any other emitted type fails the cast with ClassCastException.
        val adsBookShelf = p_2(
            coreStore.observeBookShelf(),
            LambdaAdapter(14) { (it as ShelfBooks).data.mapTo(mutableSetOf()) { it.book_id } },
            b_2.d,
            b_2.c
        )
        val adsSubject = AdmobManager.contextSubject
        b_2.b(adsSubject, "observer is null")
        try {
            // Wraps AdmobManager's subject and subscribes it to the mapped shelf stream.
            adsBookShelf.subscribe(t_2(adsSubject))
        } catch (e: NullPointerException) {
            // A NullPointerException from subscribing is rethrown unchanged.
            throw e
        } catch (e: Throwable) {
            // Any other throwable first goes to Failures.checkFatal, is then reported, and is
            // finally rethrown as a NullPointerException that keeps the original as its cause.
            Failures.checkFatal(e)
            ErrorReporter.report(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
        // H5Manager is started before its subject is wired to the shelf stream.
        H5Manager.start()
        // This is a second, separate subscription to observeBookShelf, using the same id-set
        // mapping and the same error handling as the ad one.
        val h5BookShelf = p_2(
            coreStore.observeBookShelf(),
            LambdaAdapter(15) { (it as ShelfBooks).data.mapTo(mutableSetOf()) { it.book_id } },
            b_2.d,
            b_2.c
        )
        val h5Subject = H5Manager.subject
        b_2.b(h5Subject, "observer is null")
        try {
            h5BookShelf.subscribe(t_2(h5Subject))
        } catch (e: NullPointerException) {
            throw e
        } catch (e: Throwable) {
            Failures.checkFatal(e)
            ErrorReporter.report(e)
            val npe = NullPointerException("Actually not, but can't throw other exceptions due to RS")
            npe.initCause(e)
            throw npe
        }
    }

    /**
     * A user id of 0 or below counts as signed out.
     */
    @JvmStatic
    fun isSignedIn(): Boolean = coreStore.getUserId() > 0

    // The user id and the core store under the other names callers use.
    @JvmStatic fun getUserId(): Int = coreStore.getUserId()
    @JvmStatic fun userId(): Int = coreStore.getUserId()
    @JvmStatic fun currentUserId(): Int = coreStore.getUserId()

    /**
     * Each call builds a fresh repository, and the method names differ from the types they return.
     * For example, createCoreRepository returns AccountDataRepository and createWalletRepository
     * returns BookDataRepository.
     */
    @JvmStatic fun createCoreRepository() = AccountDataRepository(coreStore)
    @JvmStatic fun createLibraryRepository() = BookShelfDataRepository(coreStore)
    @JvmStatic fun createReaderRepository() = RecommendDataRepository(coreStore)
    @JvmStatic fun createBookRepository() = SystemDataRepository(coreStore)
    @JvmStatic fun createRankingRepository() = UserDataRepository(coreStore)
    @JvmStatic fun createSettingsRepository() = BenefitsDataRepository(coreStore)
    @JvmStatic fun createSearchRepository() = SearchDataRepository(searchStore)
    @JvmStatic fun createUserRepository() = AuthDataRepository(coreStore)
    @JvmStatic fun createWalletRepository() = BookDataRepository(coreStore)

    // The same repositories under the names other callers use for them (their types by use).
    @JvmStatic fun createAuthRepository() = AuthDataRepository(coreStore)
    @JvmStatic fun provideAuthRepository() = AuthDataRepository(coreStore)
    /**
     * This method and the next two each return a new BookDataRepository, the same as
     * createWalletRepository.
     */
    @JvmStatic fun provideBookRepository() = BookDataRepository(coreStore)
    @JvmStatic fun bookDataRepository() = BookDataRepository(coreStore)
    @JvmStatic fun readLogRepository() = BookDataRepository(coreStore)
    /**
     * This method and the next four each return a new UserDataRepository, the same as
     * createRankingRepository.
     */
    @JvmStatic fun provideUserRepository() = UserDataRepository(coreStore)
    @JvmStatic fun provideBookshelfRepository() = UserDataRepository(coreStore)
    @JvmStatic fun rankingRepository() = UserDataRepository(coreStore)
    @JvmStatic fun bookRepository() = UserDataRepository(coreStore)
    @JvmStatic fun userRepository() = UserDataRepository(coreStore)
    @JvmStatic fun provideRewardRepository() = RecommendDataRepository(coreStore)
    /**
     * This method and the next two each return a new BenefitsDataRepository, the same as
     * createSettingsRepository.
     */
    @JvmStatic fun provideBenefitsRepository() = BenefitsDataRepository(coreStore)
    @JvmStatic fun provideOperationRepository() = BenefitsDataRepository(coreStore)
    @JvmStatic fun shelfRepository() = BenefitsDataRepository(coreStore)
    /**
     * Returns the same type as createCoreRepository.
     */
    @JvmStatic fun provide() = AccountDataRepository(coreStore)
    /**
     * Returns the same type as createSearchRepository, built over searchStore rather than
     * coreStore.
     */
    @JvmStatic fun getRepository() = SearchDataRepository(searchStore)
}
