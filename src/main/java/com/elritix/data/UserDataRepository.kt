/*
 * Serves user-account data by calling the network API, mapping each response to a domain model
 * and, for some calls, writing the response into the local database. Most calls pass through
 * ComposeTransformer. Saving happens before that transformer in getUserInfo and uploadAvatar, and
 * after it in bindAccount, updateUserBalance and welfareCheckIn. The stream methods read the
 * database rather than the network, so they re-emit whatever the fetch-and-save calls store.
 */
package com.elritix.data

import androidx.room.RoomSQLiteQuery
import androidx.room.RxRoom
import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.database.AppDatabase
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.PrefersItemModel
import com.elritix.data.network.request.PrefersModel
import dao.UserHistoryCallable
import com.elritix.domain.model.DialogRecommend as WelfareCard
import com.elritix.domain.model.User
import com.elritix.domain.model.User as LoginParam
import domain.Message
import domain.PreferItem
import model.FeedBackDetail as FeedDetail
import model.MessageItem as UserMessage
import model.NotificationSettings as UserBadge
import model.UserFeedBack as UserFeedData
import model.UserInfo
import oe.BindAccount as UserBindAccountResult
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import repository.UserRepository
import java.io.File
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class UserDataRepository(val coreStore: CoreStore) : UserRepository {

    /** The core store under the name view models and workers read it by. */
    val store: CoreStore get() = coreStore

    init {
        TimeUnit.MINUTES.toMillis(5L)
        TimeUnit.SECONDS.toMillis(0L)
    }

    /**
     * Because the profile is saved before mapping, observeUserInfo and rxUser subscribers also
     * receive it.
     */
    override fun getUserInfo(): Single<UserInfo> {
        return coreStore.network.api.getUserInfo()
            .doOnSuccess { coreStore.database.saveUser(it) }
            .compose(ComposeTransformer())
            .map { it.toDomain() }
    }

    override fun bindAccount(): Single<UserBindAccountResult> {
        return coreStore.network.api.bindAccount()
            .compose(ComposeTransformer())
            .doOnSuccess { coreStore.database.saveBindAccount(it) }
            .map { it.toDomain() }
    }

    /** Links a social account (platform "google", "facebook", "line"...) to the signed-in user. */
    fun bindSnsAccount(platform: String, token: String): Completable {
        // ignoreElement drops the response body, so callers only learn success or error.
        return coreStore.network.api.bindSnsAccount(platform, token)
            .compose(ComposeTransformer())
            .ignoreElement()
    }

    /** Unlinks the user's account on that platform. */
    fun unbindUserSns(platform: String): Completable {
        return coreStore.network.api.unbindUserSns(platform)
            .compose(ComposeTransformer())
            .ignoreElement()
    }

    override fun saveUserPrefers(
        select: ArrayList<PreferItem>,
        excludeBookIds: Int
    ): Single<Message> {
        val network = coreStore.network
        // Each selected item is reduced to its type and value pair; PrefersModel gets a fixed
        // first argument of 1 and the given excludeBookIds.
        val list = select.map { PrefersItemModel(it.type, it.value) }
        return network.api.saveUserPrefers(PrefersModel(1, excludeBookIds, list))
            .compose(ComposeTransformer())
            .map { it.toDomain() }
    }

    override fun getUserBadge(): Single<UserBadge> {
        // Unlike the other calls, no ComposeTransformer is applied here.
        return coreStore.network.api.getUserBadge().map { it.toDomain() }
    }

    override fun getUserFeedList(offset: Int): Single<List<UserFeedData>> {
        // The offset is passed along with a fixed second argument of 15.
        return coreStore.network.api.getUserFeedList(offset, 15)
            .map { feeds -> feeds.map { it.toDomain() } }
            .compose(ComposeTransformer())
    }

    /**
     * The fetched balance is written to the database, and the Completable finishes without a
     * value.
     */
    override fun updateUserBalance(): Completable {
        return coreStore.network.api.getUserBalance()
            .compose(ComposeTransformer())
            .doOnSuccess { coreStore.database.saveBalance(it) }
            .ignoreElement()
    }

    override fun batchDeleteMessageList(arr: IntArray): Single<Message> {
        val network = coreStore.network
        return network.api.batchDeleteMessages(BatchMessageModel(arr))
            .compose(ComposeTransformer())
            .map { it.toDomain() }
    }

    override fun newMessageList(
        startId: Int,
        offset: Int
    ): Single<List<UserMessage>> {
        // Besides startId and offset, the fixed arguments 15 and 1 are always sent.
        return coreStore.network.api.newMessageList(startId, offset, 15, 1)
            .compose(ComposeTransformer())
            .map { it.toDomain() }
    }

    override fun uploadAvatar(file: File): Completable {
        // The file is sent under the form field "avatar" with its own file name.
        val filePart = MultipartBody.Part.createFormData(
            "avatar",
            file.name,
            file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        )
        return coreStore.network.api.uploadAvatar(filePart)
            .doOnSuccess { coreStore.database.saveAvatar(it) }
            .compose(ComposeTransformer())
            .ignoreElement()
    }

    override fun postFeed(
        content: String,
        isServiceBook: Int,
        serviceBookId: Int,
        system: String,
        imgs: ArrayList<ByteArray>
    ): Single<Message> {
        val parts = ArrayList<MultipartBody.Part>()
        // Each byte array becomes one "feedback_image[]" part named by the current millisecond
        // plus ".png"; two images made in the same millisecond share a name.
        imgs.forEach {
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), it)
            parts.add(
                MultipartBody.Part.createFormData(
                    "feedback_image[]",
                    System.currentTimeMillis().toString() + ".png",
                    body
                )
            )
        }
        // The content text goes as a text/plain body, and the other fields are passed as they are.
        return coreStore.network.api.postFeed(
            content.toRequestBody("text/plain".toMediaTypeOrNull()),
            isServiceBook,
            serviceBookId,
            system,
            parts
        )
            .map { it.toDomain() }
            .compose(ComposeTransformer())
    }

    override fun welfareCheckIn(reCheck: Int?): Single<WelfareCard> {
        // A null reCheck falls back to the cache's check-in day; for example, reCheck 2 sends 2
        // whatever the cache holds.
        val offset = reCheck ?: coreStore.cache.checkInDay()
        return coreStore.network.api.welfareCheckIn(offset, 0)
            .compose(ComposeTransformer())
            .doOnSuccess { coreStore.database.saveCheckIn(it) }
            .map { it.toDomain() }
    }

    override fun getFeedDetailList(
        id: Int
    ): Single<List<FeedDetail>> {
        // Here mapping runs before the transformer, the reverse of most other calls.
        return coreStore.network.api.getFeedDetailList(id)
            .map { details -> details.map { it.toDomain() } }
            .compose(ComposeTransformer())
    }

    /** The signed-in user's profile and balances, again each time the stored user changes. */
    fun observeUserInfo(): Flowable<UserInfo> =
        coreStore.database.observeUser().map { com.bumptech.glide.c_2.toDomainUser(it) }

    override fun rxUser(): Flowable<User> {
        // Each database emission of the stored user is mapped again, so every user update produces
        // a new User.
        return coreStore.database.observeUser().map { it.toDomain() }
    }

    override fun listUserHistory(): Flowable<List<LoginParam>> {
        val userDao = (coreStore.database.provider.instance as AppDatabase).userDao()
        // Most recent login comes first; the query has no bind arguments.
        val query = RoomSQLiteQuery.acquire("select * from user order by lastLoginTime desc", 0)
        val tables = arrayOf("user")
        val callable = UserHistoryCallable(userDao, query, 0)
        // RxRoom re-runs the callable whenever the "user" table changes, so the history list
        // re-emits after every login save.
        return RxRoom.createFlowable(userDao.db, tables, callable)
            .map { users -> users.map { it.toDomain() } }
    }
}
