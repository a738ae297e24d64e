/*
 * Gathers static helpers in the companion of an abstract class. Mappers copy book, shelf, user,
 * order, item and chapter records between network models, stored entities and domain objects. A
 * factory turns a worker tag string into a work request, and enqueue helpers pass that request to
 * the shared mWorkManager, which must be assigned before any of them runs. The remaining utilities
 * stand alone: Glide module loading, GF(2) polynomial arithmetic, ad request labels, an RxJava
 * main-thread check, parcel decoding and justified text drawing. Apart from mWorkManager, no state
 * is shared, and the only mappers with a side input are those that stamp the current time in
 * seconds.
 */
package com.bumptech.glide

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.text.TextPaint
import android.text.TextUtils
import android.util.Pair
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.d_2
import androidx.work.f_2
import androidx.work.impl.model.q_2
import androidx.work.impl.u_2
import b6.AdEventTask
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule
import com.facebook.applinks.b_2
import com.google.android.gms.ads.internal.client.zzl
import com.google.android.gms.common.internal.safeparcel.SafeParcelable
import com.google.android.gms.internal.ads.e20
import com.google.android.gms.internal.ads.kc0
import com.google.android.gms.internal.ads.vb_2
import com.google.android.gms.internal.ads.vn
import com.google.android.gms.internal.ads.z10
import com.evbetor.app.data.work.AdCovertWorker
import com.evbetor.app.data.work.AddToBookShelfWorker
import com.evbetor.app.data.work.AdsConfigSyncWorker
import com.evbetor.app.data.work.AsyncUserPreferenceWorker
import com.evbetor.app.data.work.BindAppIdWorker
import com.evbetor.app.data.work.BookClickWorker
import com.evbetor.app.data.work.BookExposeWorker
import com.evbetor.app.data.work.BookHistoryPullWorker
import com.evbetor.app.data.work.BookHistoryPushWorker
import com.evbetor.app.data.work.BookShelfOldPushWorker
import com.evbetor.app.data.work.BookShelfPushWorker
import com.evbetor.app.data.work.BookshelfFolderPullWorker
import com.evbetor.app.data.work.BookshelfFolderPushWorker
import com.evbetor.app.data.work.BookshelfPullWorker
import com.evbetor.app.data.work.FinishBenefitsWorker
import com.evbetor.app.data.work.H5OfflineCheckWorker
import com.evbetor.app.data.work.InitBookShelfWorker
import com.evbetor.app.data.work.InitNewBookShelfWorker
import com.evbetor.app.data.work.IntDefaultFolderWorker
import com.evbetor.app.data.work.PullPreferenceSettingsWorker
import com.evbetor.app.data.work.PushPreferenceSettingsWorker
import com.evbetor.app.data.work.PushRegisterWorker
import com.evbetor.app.data.work.ReadingReportWorker
import com.evbetor.app.data.work.SplashActWorker
import com.evbetor.app.data.work.SplashFetchWorker
import com.evbetor.app.data.work.UpdateHistoryProgressWorker
import com.evbetor.app.data.work.UpdateLogEventTimeWorker
import com.evbetor.app.data.work.UserInfoSyncWorker
import com.evbetor.app.data.work.actiondialog.ClearUserActionDialogDataWorker
import com.elritix.common.network.model.ImageModel
import com.elritix.data.network.model.AuthModel
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudBookShelfFolderModel
import com.elritix.data.network.model.CloudBookShelfModel
import com.elritix.data.network.model.PaymentOrderModel
import com.elritix.domain.model.Image
import e7.Checks
import app.ads.client.AdsClientConfig
import io.reactivex.disposables.Disposables
import io.reactivex.internal.functions.Functions
import java.lang.reflect.InvocationTargetException
import jf.PageLayout
import jf.TextLine
import kotlin.math.abs
import io.reactivex.Observer as StreamObserver
import model.AdConfig
import model.BookItem
import pe.DomainBookShelf
import pe.DomainChapter
import pe.DomainItem
import model.UserInfo
import vd.BookEntity
import vd.BookShelfEntity
import vd.ChapterEntity
import vd.ImageEntity
import vd.ItemEntity
import vd.LocalBookEntity
import vd.PaymentOrderEntity
import vd.UserEntity
import cloud.ShelfItem

abstract class c_2 {
    companion object {
        /**
         * Read by every enqueue helper and by the a getter. Being lateinit, any read before
         * assignment throws UninitializedPropertyAccessException, so it has to be set during
         * startup before any work is enqueued.
         */
        lateinit var mWorkManager: u_2
        // The entity mappers under the letters their callers use.
        fun A(e: BookModel) = toBookEntity(e)
        fun s(e: BookEntity) = toDomainBook(e)
        fun B(e: BookItem) = fromDomainBook(e)
        fun y(list: List<ShelfItem>) = toBookShelfEntities(list)
        fun u(e: BookShelfEntity) = toDomainBookShelf(e)
        /**
         * There are two v overloads, and the static type of the argument picks between the item
         * mapper and the bookmark conversion just below.
         */
        fun v(e: ItemEntity) = toDomainItem(e)
        /** A stored bookmark as the reader lists it: offset (and position) and index are its start and end in the chapter. */
        fun v(e: entity.BookmarkEntity) = DomainItem(id = e.id, chapterId = e.chapterId, offset = e.chapterPosition, position = e.chapterPosition, index = e.indexPosition, title = e.chapterTitle, desc = e.markDesc, time = e.createTime)
        fun w(e: UserEntity) = toDomainUser(e)
        // The work helpers under the letters their callers use (a = the WorkManager).
        val a: u_2 get() = mWorkManager
        /**
         * Both c overloads end in createWorkRequest. So they throw for an unknown tag, and also
         * for a null input on the branches that dereference it with !!.
         */
        fun c(tag: String, inputData: androidx.work.g?) = createWorkRequest(tag, inputData)
        /**
         * Copies the Data's keyValueMap into a new androidx.work.g, so a Data built elsewhere can
         * feed the same factory as the g-based overload.
         */
        fun c(tag: String, inputData: androidx.work.Data) = createWorkRequest(tag, androidx.work.g(inputData.keyValueMap))
        fun a() = enqueuePushRegister()
        fun o() = enqueueBindAppId()
        fun i() = enqueueFinishBenefits()
        fun m() = enqueueBookShelfPush()
        /**
         * The flag reaches the worker only as the EXTRA_IGNORE_CACHE input value built in
         * enqueueAdsConfigSync.
         */
        fun h(ignoreCache: Boolean) = enqueueAdsConfigSync(ignoreCache)
        fun n() = enqueueBookHistoryPush()

        /**
         * Copies a cached LocalBookEntity into an AdConfig positionally, so the argument order
         * must match AdConfig's constructor exactly. The two literal zeros fill slots that have no
         * source field here. Reordering either class's parameters of the same type would misassign
         * values without a compile error.
         */
        @JvmStatic
        fun toLocalEntity(entity: LocalBookEntity): AdConfig {
            return AdConfig(
                entity.id,
                entity.title,
                entity.description,
                entity.image,
                entity.action,
                entity.type,
                entity.position,
                entity.status,
                entity.createTime,
                entity.width,
                entity.height,
                entity.clickCount,
                0,
                0,
                entity.showCount,
                entity.maxShowCount,
                entity.extra,
                entity.version
            )
        }

        /**
         * Goes the other way from toLocalEntity. The caller's cacheTimeUntil fills the second slot
         * and a literal 0L sits between status and width, so the config's own createTime is never
         * read into the cache entity.
         */
        @JvmStatic
        fun toBookCacheEntity(config: AdConfig, cacheTimeUntil: Int): LocalBookEntity {
            return LocalBookEntity(
                config.id,
                cacheTimeUntil,
                config.title,
                config.description,
                config.image,
                config.action,
                config.type,
                config.position,
                config.status,
                0L,
                config.width,
                config.height,
                config.clickCount,
                config.showCount,
                config.maxShowCount,
                config.extra,
                config.version
            )
        }

        /**
         * Turns a stored BookEntity into a BookItem by position. Tags are joined with commas, so
         * [a, b] becomes "a,b", and score and hotValue become strings. A missing originalTitle
         * becomes an empty string. A null cover stays null, while a null vert or horz inside a
         * present cover becomes an empty string.
         */
        @JvmStatic
        fun toDomainBook(entity: BookEntity): BookItem {
            return BookItem(
                entity.id,
                entity.sectionId,
                entity.categoryId,
                entity.name,
                entity.label,
                entity.lastChapterTitle,
                entity.intro,
                entity.shortIntro,
                entity.className,
                entity.lastUpdateTime,
                entity.chapterCount,
                entity.wordCount,
                entity.tags.joinToString(","),
                entity.status,
                entity.voteCount,
                entity.subclassName,
                entity.keywords,
                entity.vip,
                entity.readCount,
                entity.lastChapterId,
                "",
                entity.badge,
                entity.cover?.let {
                    Image(it.vert ?: "", it.horz ?: "")
                },
                entity.cacheTime,
                entity.isFavorite,
                entity.score.toString(),
                entity.copyright,
                entity.hotValue.toString(),
                entity.targetAudience,
                entity.freeType,
                entity.recommendText,
                entity.authorName,
                entity.originalTitle ?: "",
                entity.rankPosition,
                entity.commentCount,
                entity.chargeType,
                null,
                // The category and subcategory are the book's class names.
                entity.className,
                entity.subclassName,
                0,
                entity.isAudioBook,
                entity.categoryId,
                true,
                ""
            )
        }

        /**
         * Maps a network BookModel to a stored BookEntity and stamps cacheTime with the current
         * time in whole seconds, so 12,345,678 ms becomes 12,345. isFavorite always starts false.
         * authorName falls back to an empty string when author or its name is null, and
         * isAudioBook is true only when mediaType equals 2.
         */
        @JvmStatic
        fun toBookEntity(entity: BookModel): BookEntity {
            return BookEntity(
                id = entity.id,
                name = entity.name,
                chapterCount = entity.chapterCount,
                label = entity.label,
                categoryId = entity.categoryId,
                cover = entity.cover?.let { toImageEntity(it) },
                intro = entity.intro,
                shortIntro = entity.shortIntro,
                subclassName = entity.subclassName,
                keywords = entity.keywords,
                wordCount = entity.wordCount,
                tags = entity.tags,
                lastUpdateTime = entity.lastUpdateTime,
                readCount = entity.readCount,
                lastChapterId = entity.lastChapterId,
                voteCount = entity.voteCount,
                lastChapterTitle = entity.lastChapterTitle,
                className = entity.className,
                status = entity.status,
                sectionId = entity.sectionId,
                vip = entity.vip,
                cacheTime = System.currentTimeMillis() / 1000,
                badge = entity.badge,
                isFavorite = false,
                score = entity.score,
                copyright = entity.copyright,
                hotValue = entity.hotValue,
                targetAudience = entity.targetAudience,
                freeType = entity.freeType,
                recommendText = entity.recommendText,
                authorName = entity.author?.name ?: "",
                originalTitle = entity.originalTitle,
                rankPosition = entity.rankPosition,
                commentCount = entity.commentCount,
                chargeType = entity.chargeType,
                isAudioBook = entity.mediaType == 2
            )
        }

        @JvmStatic
        fun fromDomainBook(item: BookItem): BookEntity {
            return BookEntity(
                id = item.id,
                name = item.name,
                chapterCount = item.chapterCount,
                label = item.label,
                categoryId = 0,
                cover = item.cover?.let { ImageEntity(it.vert, it.horz) },
                intro = item.intro,
                shortIntro = item.shortIntro,
                subclassName = item.subclassName,
                keywords = item.keywords,
                wordCount = item.wordCount,
                tags = item.tags.split(",").filter { it.isNotEmpty() },
                lastUpdateTime = item.lastUpdateTime,
                readCount = item.readCount,
                lastChapterId = item.lastChapterId,
                voteCount = item.voteCount,
                lastChapterTitle = item.lastChapterTitle,
                className = item.className,
                status = item.status,
                sectionId = item.sectionId,
                vip = false,
                cacheTime = System.currentTimeMillis() / 1000,
                badge = item.badge,
                isFavorite = item.isFavorite,
                score = item.score.toFloatOrNull() ?: 0f,
                copyright = item.copyright,
                hotValue = item.hotValue.toIntOrNull() ?: 0,
                targetAudience = item.targetAudience,
                freeType = item.freeType,
                recommendText = item.recommendText,
                authorName = item.authorName,
                originalTitle = null,
                rankPosition = 0,
                commentCount = 0,
                chargeType = 0,
                isAudioBook = item.isAudioBook
            )
        }

        /**
         * Used by both toBookEntity and toBookShelfEntity, so book and shelf covers keep the
         * model's vert and horz exactly as given.
         */
        @JvmStatic
        fun toImageEntity(image: ImageModel): ImageEntity {
            return ImageEntity(image.vert, image.horz)
        }

        /**
         * Maps one cloud shelf book to a stored row filed under the folder name passed as default.
         * The string bookId is kept as key and also parsed for bookId, so "123" gives key "123"
         * and bookId 123. A non-numeric or out-of-range id throws NumberFormatException, which
         * aborts a whole toBookShelfEntities call.
         */
        @JvmStatic
        fun toBookShelfEntity(bookShelf: CloudBookShelfModel, default: String): BookShelfEntity {
            val bookId = bookShelf.bookId.toInt()
            return BookShelfEntity(
                chapterCount = bookShelf.chapterCount,
                readChapterId = bookShelf.readChapterId,
                updateTime = bookShelf.updateTime,
                status = bookShelf.status,
                sectionId = bookShelf.sectionId,
                lastChapterTitle = bookShelf.lastChapterTitle,
                lastChapterId = bookShelf.lastChapterId,
                bookId = bookId,
                name = bookShelf.name,
                label = bookShelf.label,
                cover = bookShelf.cover?.let { toImageEntity(it) },
                intro = bookShelf.intro,
                tags = bookShelf.tags,
                key = bookShelf.bookId,
                folderName = default,
                readProgress = bookShelf.readProgress,
                sortOrder = bookShelf.sortOrder,
                shelfType = bookShelf.shelfType,
                topFlag = bookShelf.topFlag,
                badge = bookShelf.badge,
                vipFlag = bookShelf.vipFlag
            )
        }


        /**
         * Flattens a stored shelf row for the domain layer. readProgress, sortOrder, shelfType and
         * vipFlag become strings, and tags are comma-joined. topFlag becomes true only when it
         * equals 1, so 0 or 2 give false. A null vert or horz inside a present cover becomes an
         * empty string.
         */
        @JvmStatic
        fun toDomainBookShelf(bookShelf: BookShelfEntity): DomainBookShelf {
            return DomainBookShelf(
                bookShelf.chapterCount,
                bookShelf.readChapterId,
                bookShelf.updateTime,
                bookShelf.status,
                bookShelf.sectionId,
                bookShelf.lastChapterTitle,
                bookShelf.lastChapterId,
                bookShelf.cover?.let { Image(it.vert ?: "", it.horz ?: "") },
                bookShelf.intro,
                bookShelf.tags.joinToString(","),
                bookShelf.key,
                bookShelf.bookId,
                bookShelf.folderName,
                bookShelf.id,
                bookShelf.name,
                bookShelf.label,
                bookShelf.readProgress.toString(),
                bookShelf.sortOrder.toString(),
                bookShelf.shelfType.toString(),
                bookShelf.syncTime,
                bookShelf.isSelected,
                bookShelf.topFlag == 1,
                bookShelf.badge,
                bookShelf.vipFlag.toString()
            )
        }

        /**
         * Flattens a mixed cloud shelf into one list of rows in input order. A book becomes a row
         * with an empty folder name. A folder becomes a header row keyed by its name, followed by
         * one row per contained book carrying that name. [book A, folder F holding B and C] gives
         * [A(""), F, B("F"), C("F")]. An item of any other ShelfItem type is skipped without
         * error.
         */
        @JvmStatic
        fun toBookShelfEntities(
            list: List<ShelfItem>
        ): ArrayList<BookShelfEntity> = arrayListOf<BookShelfEntity>().also { result ->
            list.forEach {
                if (it is CloudBookShelfModel) {
                    result += toBookShelfEntity(it, "")
                } else if (it is CloudBookShelfFolderModel) {
                    // The folder header row sets only key, folderName, sortOrder and shelfType;
                    // every other column takes BookShelfEntity's default values.
                    result += BookShelfEntity(
                        key = it.name,
                        folderName = it.name,
                        sortOrder = it.sortOrder,
                        shelfType = it.shelfType
                    )
                    result += it.books.map { book -> toBookShelfEntity(book, it.name) }
                }
            }
        }

        /**
         * Builds the stored user from a login response. Profile fields come from auth.user, the
         * token from auth itself, and isVisitor passes through as the caller's int. One slot gets
         * the current time in seconds, and the final argument is true only when accountType equals
         * 2.
         */
        @JvmStatic
        fun toUserInfo(auth: AuthModel, isVisitor: Int): UserEntity {
            return UserEntity(
                auth.user.id,
                auth.user.nickname,
                auth.user.avatar,
                auth.user.phone,
                auth.user.email,
                auth.user.vipState,
                auth.user.vipExpireTime,
                auth.user.coin,
                auth.user.registerTime,
                auth.user.lastLoginTime,
                auth.user.premium,
                auth.user.dedicatedPremium,
                auth.user.checkInDays,
                auth.user.isNewUser,
                auth.user.hasBoundPhone,
                isVisitor,
                auth.token,
                System.currentTimeMillis() / 1000,
                auth.user.level,
                auth.user.ticketCount,
                auth.user.accountType == 2
            )
        }

        /**
         * Converts the stored int flags to booleans by comparing each with 1, so vipState,
         * isNewUser, hasBoundPhone and isVisitor are true only for exactly 1; 0, 2 or -1 all give
         * false. The token that toUserInfo stored is not passed on.
         */
        @JvmStatic
        fun toDomainUser(userInfo: UserEntity): UserInfo {
            return UserInfo(
                userInfo.id,
                userInfo.nickname,
                userInfo.avatar,
                userInfo.phone,
                userInfo.email,
                userInfo.vipState == 1,
                userInfo.vipExpireTime,
                userInfo.coin,
                userInfo.registerTime,
                userInfo.lastLoginTime,
                userInfo.premium,
                userInfo.dedicatedPremium,
                userInfo.checkInDays,
                userInfo.isNewUser == 1,
                userInfo.hasBoundPhone == 1,
                userInfo.isVisitor == 1,
                userInfo.level,
                userInfo.ticketCount,
                userInfo.isThirdPartyAccount
            )
        }

        /**
         * Copies a payment order for storage and appends the caller's status as the last argument.
         * The entity therefore holds both order.status from the model and this separately supplied
         * value.
         */
        @JvmStatic
        fun toPaymentOrderEntity(
            order: PaymentOrderModel,
            status: Int
        ): PaymentOrderEntity {
            return PaymentOrderEntity(
                order.orderId,
                order.userId,
                order.coin,
                order.premium,
                order.price,
                order.createTime,
                order.status,
                order.currency,
                order.expiryTime,
                order.productType,
                status
            )
        }

        @JvmStatic
        fun toDomainItem(item: ItemEntity): DomainItem {
            return DomainItem(
                item.id,
                item.type,
                item.name,
                item.description,
                item.image,
                item.actionType,
                item.actionValue,
                item.startTime,
                item.endTime
            )
        }


        /**
         * Copies a stored chapter into the domain model in constructor order; lastChapterFlag
         * becomes a Boolean that is true only when it equals 1.
         */
        @JvmStatic
        fun toDomainChapter(entity: ChapterEntity): DomainChapter {
            return DomainChapter(
                entity.id,
                entity.bookId,
                entity.parentId,
                entity.index,
                entity.title,
                entity.updateTime,
                entity.isVip,
                entity.readable,
                entity.price,
                entity.lastChapterFlag == 1,
                entity.volumeName,
                entity.hash,
                entity.wordCount
            )
        }

        /**
         * Builds the one-time work request for the worker registered under [tag].
         */
        @JvmStatic
        fun createWorkRequest(tag: String, inputData: androidx.work.g?): androidx.work.r_2 = when (tag) {

            "UpdateHistoryProgressWorker" -> {
                // Only three branches build an object from NetworkType.CONNECTED and store it on
                // the builder before building: this one, BookShelfPushWorker and
                // AddToBookShelfWorker. Every other request is built without it.
                val constraint = d_2(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                val builder = b_2(UpdateHistoryProgressWorker::class.java)
                (builder.c as q_2).j = constraint
                builder.c(tag)
                // Input is optional here and in BookHistoryPullWorker. A null inputData leaves the
                // builder's input untouched instead of throwing, unlike the branches that use
                // inputData!!.
                if (inputData != null) {
                    (builder.c as q_2).e = inputData
                }
                builder.d()
            }

            "PushRegisterWorker" -> {
                // Branches like this one never read inputData, so data passed for these tags is
                // dropped without any error.
                val builder = b_2(PushRegisterWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "InitBookShelfWorker" -> {
                val builder = b_2(InitBookShelfWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "InitNewBookShelfWorker" -> {
                val builder = b_2(InitNewBookShelfWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BindAppIdWorker" -> {
                val builder = b_2(BindAppIdWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookShelfOldPushWorker" -> {
                val builder = b_2(BookShelfOldPushWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookHistoryPushWorker" -> {
                val builder = b_2(BookHistoryPushWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookHistoryPullWorker" -> {
                val builder = b_2(BookHistoryPullWorker::class.java)
                builder.c(tag)
                if (inputData != null) {
                    (builder.c as q_2).e = inputData
                }
                builder.d()
            }

            "UpdateLogEventTimeWorker" -> {
                val builder = b_2(UpdateLogEventTimeWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookShelfPushWorker" -> {
                val constraint = d_2(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                val builder = b_2(BookShelfPushWorker::class.java)
                (builder.c as q_2).j = constraint
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "AsyncUserPreferenceWorker" -> {
                val builder = b_2(AsyncUserPreferenceWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "SplashActWorker" -> {
                val builder = b_2(SplashActWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "FinishBenefitsWorker" -> {
                val builder = b_2(FinishBenefitsWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "SplashFetchWorker" -> {
                val builder = b_2(SplashFetchWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "H5OfflineCheckWorker" -> {
                val builder = b_2(H5OfflineCheckWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "PullPreferenceSettingsWorker" -> {
                val builder = b_2(PullPreferenceSettingsWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookClickWorker" -> {
                val builder = b_2(BookClickWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }


            "ClearUserActionDialogDataWorker" -> {
                val builder = b_2(ClearUserActionDialogDataWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "BookshelfFolderPullWorker" -> {
                val builder = b_2(BookshelfFolderPullWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "BookshelfFolderPushWorker" -> {
                val builder = b_2(BookshelfFolderPushWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookshelfPullWorker" -> {
                val builder = b_2(BookshelfPullWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "BookExposeWorker" -> {
                val builder = b_2(BookExposeWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "ReadingReportWorker" -> {
                val builder = b_2(ReadingReportWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            "UserInfoSyncWorker" -> {
                val builder = b_2(UserInfoSyncWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "AddToBookShelfWorker" -> {
                val constraint = d_2(NetworkType.CONNECTED, false, false, false, false, -1L, -1L, emptySet())
                val builder = b_2(AddToBookShelfWorker::class.java)
                (builder.c as q_2).j = constraint
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "AdCovertWorker" -> {
                val builder = b_2(AdCovertWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "SyncPreferenceSettingsWorker" -> {
                // Here the tag and the worker class differ: the tag SyncPreferenceSettingsWorker
                // builds a PushPreferenceSettingsWorker request. Callers must pass this tag,
                // because the class name alone matches no branch and lands in else.
                val builder = b_2(PushPreferenceSettingsWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "AdsConfigSyncWorker" -> {
                val builder = b_2(AdsConfigSyncWorker::class.java)
                (builder.c as q_2).e = inputData!!
                builder.c(tag)
                builder.d()
            }

            "IntDefaultFolderWorker" -> {
                val builder = b_2(IntDefaultFolderWorker::class.java)
                builder.c(tag)
                builder.d()
            }

            else -> {
                // Reached for any tag not listed above, including a differently cased name such as
                // bookclickworker, since when compares strings exactly.
                throw IllegalArgumentException("no such TAG to create workRequest")
            }
        }

        @JvmStatic
        fun enqueuePushRegister() {
            // One string serves as the tag for createWorkRequest and as the first argument beside
            // ExistingWorkPolicy.REPLACE. Passing null is fine because this tag's branch never
            // reads input.
            mWorkManager.a("PushRegisterWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("PushRegisterWorker", null)).o()
        }

        @JvmStatic
        fun enqueueBindAppId() {
            mWorkManager.a("BindAppIdWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("BindAppIdWorker", null)).o()
        }

        @JvmStatic
        fun enqueueBookShelfPush() {
            // The BookShelfPushWorker branch dereferences its input with !!, so this helper always
            // builds one, holding the string "1,2" under the key BookShelfPushWorkerSection.
            val values = HashMap<String, Any>()
            values["BookShelfPushWorkerSection"] = "1,2"
            val inputData = androidx.work.g(values)
            androidx.work.g.c(inputData)
            mWorkManager.a("BookShelfPushWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("BookShelfPushWorker", inputData)).o()
        }

        @JvmStatic
        fun enqueueFinishBenefits() {
            mWorkManager.a("FinishBenefitsWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("FinishBenefitsWorker", null)).o()
        }

        @JvmStatic
        fun enqueueAdsConfigSync(ignoreCache: Boolean) {
            // Builds the input through f_2 with the boolean stored under EXTRA_IGNORE_CACHE. The
            // AdsConfigSyncWorker branch requires non-null input, so this path always supplies it.
            val dataBuilder = f_2(0)
            dataBuilder.b("EXTRA_IGNORE_CACHE", ignoreCache)
            val data = dataBuilder.a()
            mWorkManager.a("AdsConfigSyncWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("AdsConfigSyncWorker", data)).o()
        }

        @JvmStatic
        fun enqueueBookHistoryPush() {
            mWorkManager.a("BookHistoryPushWorker", ExistingWorkPolicy.REPLACE, createWorkRequest("BookHistoryPushWorker", null)).o()
        }

        /**
         * Loads a class by name and builds an instance through its no-argument constructor. A
         * missing class becomes IllegalArgumentException. An absent, inaccessible, abstract or
         * throwing constructor becomes a RuntimeException naming the class, with the original as
         * cause. A class that loads but is not an OkHttpGlideModule becomes a RuntimeException
         * naming the instance found.
         */
        @JvmStatic
        fun instantiateOkHttpModule(className: String): OkHttpGlideModule {
            val clazz: Class<*>
            try {
                clazz = Class.forName(className)
            } catch (e: ClassNotFoundException) {
                throw IllegalArgumentException("Unable to find GlideModule implementation", e)
            }

            val module: Any
            try {
                module = clazz.getDeclaredConstructor().newInstance()
            } catch (e: InstantiationException) {
                // throwInstantiationError returns Nothing, so the compiler knows each catch branch
                // ends there and module is definitely assigned after the try.
                throwInstantiationError(clazz, e)
            } catch (e: IllegalAccessException) {
                throwInstantiationError(clazz, e)
            } catch (e: NoSuchMethodException) {
                throwInstantiationError(clazz, e)
            } catch (e: InvocationTargetException) {
                throwInstantiationError(clazz, e)
            }

            if (module !is OkHttpGlideModule) {
                throw RuntimeException("Expected instanceof GlideModule, but found: $module")
            }

            return module
        }

        /**
         * Declared to return Nothing, so it can end a catch block or an expression with no return
         * after it; it never completes normally.
         */
        @JvmStatic
        fun throwInstantiationError(clazz: Class<*>, e: ReflectiveOperationException): Nothing =
            throw RuntimeException(
                "Unable to instantiate GlideModule implementation for $clazz",
                e
            )

        /**
         * Remainder of the carry-less (GF(2) polynomial) division of [dividend] by [divisor].
         */
        @JvmStatic
        fun polynomialRemainder(dividend: Int, divisor: Int): Int {
            var dvd = dividend
            // This guard is needed because a zero divisor has bitLength -1. Every dividend would
            // pass the loop test, and XORing zero never changes dvd, so the loop would never end.
            if (divisor == 0) {
                return 0
            }
            // Each pass XORs in the divisor shifted so its top bit lines up with the dividend's
            // top bit, which clears that bit. For 0b1011 (11) by 0b11 (3): 11 xor 12 = 7, then 7
            // xor 6 = 1. bitLength(1) = 0 is below bitLength(3) = 1, so the result is 1. A zero
            // dividend has bitLength -1 and returns 0 at once.
            while (bitLength(dvd) >= bitLength(divisor)) {
                dvd = dvd xor (divisor shl (bitLength(dvd) - bitLength(divisor)))
            }
            return dvd
        }

        /**
         * Index of the highest set bit, or -1 for zero.
         */
        @JvmStatic
        fun bitLength(number: Int): Int {
            var num = number
            var count = -1
            // ushr shifts in zeros, so a negative number also stops, after 32 shifts, and returns
            // 31. For 8 (0b1000) the loop runs four times and returns 3.
            while (num != 0) {
                count++
                num = num ushr 1
            }
            return count
        }

        /**
         * Carry-less multiplication of [a] and [b] reduced by the polynomial [modulus].
         */
        @JvmStatic
        fun galoisMultiply(a: Int, b: Int, modulus: Int): Int {
            var sum = 0
            // Both operands are reduced first, so shiftedB starts below the modulus degree. With
            // modulus 0 both reductions give 0, and the product is 0.
            var shiftedA = polynomialRemainder(a, modulus)
            var shiftedB = polynomialRemainder(b, modulus)
            // A zero b returns 0 without looping. A zero a after reduction skips the loop and also
            // returns 0.
            if (shiftedB != 0) {
                // carry is 1 shl the modulus degree, the first value outside the field. Once
                // shiftedB reaches it, XOR with modulus brings it back below. For modulus 7, a = 2
                // and b = 3, carry is 4. First pass: a's low bit is 0, and b becomes 6, reducing
                // to 1. Second pass: the bit is 1, so sum becomes 1, and the result is 1.
                val carry = 1 shl bitLength(modulus)
                while (shiftedA != 0) {
                    if ((shiftedA and 1) == 1) sum = sum xor shiftedB
                    shiftedA = shiftedA ushr 1
                    shiftedB = shiftedB shl 1
                    if (shiftedB >= carry) shiftedB = shiftedB xor modulus
                }
            }
            return sum
        }

        @JvmStatic
        fun executeIfEnabled(source: e20, listener: z10, adCoverType: String, vararg jsonModules: Pair<String, Any?>) {
            // The value stored under vb_2.f6 is cast to Boolean. When it is false nothing is
            // queued, and a stored value of another type throws ClassCastException.
            if (!(AdsClientConfig.instance.flagStore.read(vb_2.f6) as Boolean)) {
                return
            }
            // The task gets the source, listener, cover type and the vararg pairs as one array,
            // and is handed to vn.a.execute.
            vn.a.execute(AdEventTask(source, listener, adCoverType, jsonModules))
        }

        /**
         * Classifies the ad request by whether it carries client and request-agent data.
         */
        @JvmStatic
        fun getAdRequestType(request: kc0): Int {
            // The q flag overrides everything and gives 2 without looking at the request.
            // Otherwise client and requestAgent pick one of four codes: neither gives 1, both give
            // 5, client only gives 3 and requestAgent only gives 4.
            if (request.q) {
                return 2
            }
            val origRequest = request.d
            val client = origRequest.s
            val requestAgent = origRequest.x
            if (client == null && requestAgent == null) {
                return 1
            }
            if (client != null && requestAgent != null) {
                return 5
            }
            if (client != null) {
                return 3
            }
            return 4
        }

        /**
         * Null or empty input gives "unspecified". The nine names requester_type_0 to
         * requester_type_8 map to their trailing digit, so "requester_type_3" gives "3". Any other
         * string comes back unchanged, so the result is never null despite the nullable type.
         */
        @JvmStatic
        fun parseRequesterType(requesterType: String?): String? =
            if (TextUtils.isEmpty(requesterType)) "unspecified" else when (requesterType) {
                "requester_type_0" -> "0"
                "requester_type_1" -> "1"
                "requester_type_2" -> "2"
                "requester_type_3" -> "3"
                "requester_type_4" -> "4"
                "requester_type_5" -> "5"
                "requester_type_6" -> "6"
                "requester_type_7" -> "7"
                "requester_type_8" -> "8"
                else -> requesterType
            }

        @JvmStatic
        fun getQueryInfoType(request: zzl): String? {
            // Without extras the answer is "unspecified". With extras, whatever getString returns
            // for query_info_type is passed through, and that may be null when the key is absent.
            val extras = request.c ?: return "unspecified"
            return extras.getString("query_info_type")
        }

        @JvmStatic
        fun checkMainThread(observer: StreamObserver<*>): Boolean {
            // Compares this thread's Looper with the main one; a background thread with no Looper
            // gets null, which also fails. Before onError, the observer receives through
            // onSubscribe a disposable whose disposal runs nothing, since RxJava's Observer
            // contract expects onSubscribe before any other signal. On false the observer is
            // already terminated, so callers should stop there.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                observer.onSubscribe(Disposables.fromRunnable(Functions.EMPTY_RUNNABLE))
                observer.onError(IllegalStateException("Expected to be called on the main thread but was " + Thread.currentThread().name))
                return false
            }
            return true
        }

        @JvmStatic
        fun <T : SafeParcelable> unmarshalParcelable(bytes: ByteArray, creator: Parcelable.Creator<T>): T {
            Checks.checkNotNull(creator)
            // Fills a pooled Parcel with every byte of the array. It then rewinds to position 0,
            // so createFromParcel reads from the start rather than from the end where unmarshall
            // leaves it, and recycles the parcel after reading.
            val parcel = Parcel.obtain()
            parcel.unmarshall(bytes, 0, bytes.size)
            parcel.setDataPosition(0)
            val value = creator.createFromParcel(parcel)
            parcel.recycle()
            return value
        }

        /**
         * Draws the segments of [textLine]; when justifying, the free width is spread over the
         * stretchable segments.
         */
        @JvmStatic
        fun drawWithGravity(
            canvas: Canvas,
            text: String,
            textLine: TextLine,
            maxWidth: Float,
            topPadding: Float,
            paint: TextPaint,
            isFooter: Boolean
        ) {
            // An empty line draws nothing, and this return also keeps segments.last() below from
            // throwing on an empty list.
            if (textLine.segments.isEmpty()) return
            val segments = textLine.segments
            val endsWithHyphen = segments.last().endsWithHyphen
            var extraPixel = 0f
            val isLast = textLine.isParagraphEnd

            // Extra spacing applies only when isFooter is true and the line does not end a
            // paragraph; otherwise extraPixel stays 0 and segments keep their natural widths. The
            // free width is split equally among stretchable segments, leaving room for a trailing
            // hyphen. maxWidth 300, lineWidth 280 and four stretchable segments give 5 px each, or
            // 4 px each when a hyphen 4 px wide follows.
            if (!isLast && isFooter) {
                val spaceCount = segments.count { it.isStretchable }
                extraPixel = if (endsWithHyphen) {
                    (maxWidth - PageLayout.hyphen.width - textLine.lineWidth) / spaceCount
                } else {
                    (maxWidth - textLine.lineWidth) / spaceCount
                }
            }
            // Paint.ascent() is negative and drawText places text by its baseline. So the baseline
            // sits the ascent's size below the line top, keeping the glyphs inside the line.
            val textY = textLine.top + abs(paint.ascent())
            var lastX = 0f

            // A segment that starts a paragraph first moves x right by topPadding. After drawing,
            // x advances by the segment's width, plus extraPixel for stretchable ones, so the next
            // segment starts right after it.
            segments.forEach {
                if (it.isParagraphStart) {
                    lastX += topPadding
                }
                canvas.drawText(it.text, 0, it.length, lastX, textY, paint)
                if (it.isStretchable) {
                    lastX += it.width + extraPixel
                } else lastX += it.width
            }
            // The hyphen goes after the last segment at the running x, which already includes that
            // segment's width and any extra spacing.
            if (endsWithHyphen) canvas.drawText("-", lastX, textY, paint)
        }

        /**
         * Unlike throwInstantiationError this returns Unit, so the compiler does not treat a call
         * as ending a branch, and code after it still counts as reachable.
         */
        @JvmStatic
        fun throwNpe() {
            throw NullPointerException()
        }
    }

    /**
     * Every concrete subclass must implement this and getCount. Canvas and both bitmaps are
     * nullable, so implementations have to cope with null arguments.
     */
    abstract fun drawBitmaps(
        canvas: Canvas?, drawable: Bitmap?, border: Bitmap?, centerX: Float, centerY: Float,
        shouldDrawBorder: Boolean
    )

    abstract fun getCount(): Int
}
