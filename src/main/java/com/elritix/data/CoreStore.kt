package com.elritix.data

import com.dalnetec.chk.app.EvbetorApp
import com.elritix.common.network.NetworkClient
import com.elritix.common.transform.RxBus
import com.elritix.common.transform.TokenExpiredEvent
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.DatabaseStore
import com.elritix.data.network.RemoteProvider
import com.elritix.data.transform.CoreStoreTransformer
import io.reactivex.internal.operators.flowable.v0
import model.BookItem
import model.UserInfo
import pe.MessageResult
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.UserVipOwnerModel
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class CoreStore(context: EvbetorApp, apiClient: NetworkClient) {

    val cache: com.google.android.gms.internal.appset.h
    val database: DatabaseStore
    val network: RemoteProvider

    val disposables: io.reactivex.disposables.a_2

    var user: UserInfo? = null

    var token: String? = null
    var expired: Boolean = false
    var refreshCount = 0
    var initialized: Boolean = false

    /** The signed-in user's id (0 while signed out), kept in step with the user row. */
    var count = 0
    /** True while the user holds an unexpired membership (type 9). */
    var isActive = false
    var hasVipPrivilege = false
    val isVip: Boolean get() = isActive || hasVipPrivilege

    /**
     * A missing user gives 0, which the balance pipeline below treats as logged out.
     */
    fun getUserId() = count
    fun userId() = count
    @get:JvmName("userIdValue")
    val userId: Int get() = count

    // The same stores under the names the helper classes use.
    val databaseRepository: DatabaseStore get() = database
    val remote: RemoteProvider get() = network
    val remoteStore: RemoteProvider get() = network
    val local: DatabaseStore get() = database
    val apiHolder: RemoteProvider get() = network

    /** The signed-in user's id as the per-user cache keys carry it ("0" while signed out). */
    fun sign(): String = getUserId().toString()
    val cacheStore: com.google.android.gms.internal.appset.h get() = cache
    val tokenDao = TokenDao()
    val protocolStack = ProtocolStack()
    val localDataSource = LocalDataSource()
    val localSource: LocalDataSource get() = localDataSource

    inner class ProtocolStack {
        fun updateToken(token: String) = network.setAuthToken(token)
    }

    /** The cache's key-value store, as the user listeners read and write it. */
    inner class TokenDao {
        private val client: CacheClient get() = cache.delegate as CacheClient

        fun putBoolean(key: String, value: Boolean) = client.putBoolean(key, value)

        fun getVipOwner(key: String): UserVipOwnerModel? =
            client.getString(key)?.takeIf { it.isNotBlank() }?.let { client.moshi().adapter(UserVipOwnerModel::class.java).fromJson(it) }
    }

    inner class LocalDataSource {
        val databaseProvider get() = database.holder
        val databaseHolder get() = database.holder

        /** Drops the pending order of [skuId] bought through [channel]. */
        fun removeCache(skuId: String, channel: String) =
            database.holder.appDatabase.paymentOrderDao().delete(skuId, channel)
    }

    init {
        cache = com.google.android.gms.internal.appset.h(CacheClient(context))
        database = DatabaseStore(com.google.android.gms.internal.appset.h(context))
        network = RemoteProvider(apiClient)

        disposables = io.reactivex.disposables.a_2()

        val onError = io.reactivex.internal.functions.b_2.d
        val onComplete = io.reactivex.internal.functions.b_2.c
        // Keeps token, and the header the network sends, in step with the token in the database.
        val tokenUpdates = io.reactivex.internal.operators.flowable.p_2(
            database.observeToken(),
            Function1Adapter(16) { value: String -> token = value; network.setAuthToken(value) },
            onError,
            onComplete
        )
        val tokenDisposable = io.reactivex.internal.operators.completable.d_2(tokenUpdates, 4).f()
        // A signed-in user whose token the server refuses is signed out, and expired tells the next
        // screen to ask for a new sign-in (ActivityLifecycleHandler); it is cleared there. A late
        // refusal of a token sent before the current one is left alone.
        disposables.d(TokenExpiredEvent.subscribe { sent: Any? ->
            if (count > 0 && sent == network.client.authHeaderHolder.value.token) {
                CoreStoreListenUpTokenExpired1(this)(MessageResult())
                expired = true
            }
        }, tokenDisposable)

        // The signed-in user, its id and membership follow the user row.
        disposables.b(database.observeUser().subscribe(CoreStoreListenUpTokenDisposable1(this)::invoke) { })

        val balanceRequests = RxBus.observe("refresh_balance") { _: Any? -> getUserId() }
        // Balance refresh requests are dropped unless userId is greater than 0.
        val loggedIn = io.reactivex.internal.operators.flowable.i0(
            balanceRequests,
            Function1Adapter(18) { userId: Int -> userId > 0 },
            2
        )
        val unit = TimeUnit.SECONDS
        val scheduler = uf.e_2.b
        // Both arguments are checked for null before the timed operator is built.
        io.reactivex.internal.functions.b_2.b(unit, "unit is null")
        io.reactivex.internal.functions.b_2.b(scheduler, "scheduler is null")
        val throttled = v0(loggedIn, unit, scheduler)
        // Subscriptions are held in disposables so they can be released together.
        disposables.b(CoreStoreTransformer<Any>(this).transform(throttled).f())

        val vipInfo = RxBus.observe("user_detail_vip_info") { info: Any? -> info.toString() }
        disposables.b(
            io.reactivex.internal.operators.flowable.p_2(
                vipInfo,
                Function1Adapter(17) { info: String -> database.updateVipInfo(getUserId(), info) },
                onError,
                onComplete
            ).f()
        )
    }

    fun observeBookShelf(): io.reactivex.internal.operators.flowable.o0_2 {
        val changes = database.observeBookShelf()
        val bufferSize = lf.e_2.a
        io.reactivex.internal.functions.b_2.c(bufferSize, "bufferSize")
        AtomicReference<Any?>()
        return io.reactivex.internal.operators.flowable.o0_2(
            io.reactivex.internal.operators.flowable.l0_2(changes, bufferSize)
        )
    }

    /** Stores a signed-in user and its token; the user row's stream then updates this store. */
    fun saveAuth(auth: AuthModel) {
        database.saveAuthUser(com.bumptech.glide.c_2.toUserInfo(auth, 0))
        token = auth.token
        network.setAuthToken(auth.token)
    }

    /** Fetches the profile again and stores it; failures are dropped. */
    fun refreshUser() {
        UserDataRepository(this).getUserInfo().subscribe({ }, { })
    }

    /** The book from the database, or from the server (then stored) when missing or forced. */
    fun getBook(bookId: Int, forceRefresh: Boolean = false): BookItem {
        val local = if (forceRefresh) null else database.getBook(bookId)
        val entity = local ?: database.saveBook(com.bumptech.glide.c_2.toBookEntity(network.getBook(bookId).blockingGet()))
        return com.bumptech.glide.c_2.toDomainBook(entity)
    }

    fun cancelBalanceRefresh() {
        // Emits only while a user is set.
        if (user != null) RxBus.emit("refresh_balance")
    }
}
