/*
 * Wraps one delegate object and gives it a meaning through kind. Each interface method casts the
 * delegate to the type it needs, so a method called on an instance built for another kind fails at
 * that cast. Most members act as a cache over the single key-value store returned by
 * Analytics.getInstance(). There, many keys start with the language string stored under
 * "system:lang", and JSON bodies are written and read with Moshi adapters built from the
 * delegate's moshi(). Save and load members pair up on one key layout, such as saveWords with
 * loadWordsWithTime and saveShieldChapters with loadShieldChapters. Constructors set kind once,
 * and apply and getSection branch on it at call time.
 */
package com.google.android.gms.internal.appset

import android.content.Context
import android.database.Cursor
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.PopupWindow

import androidx.room.d0_2
import androidx.room.y_2
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.l_2

import album.OnAlbumClickListener

import api.SearchApi

import binder.ServiceProxy

import client.ServiceClient

import com.bilibili.boxing.model.entity.AlbumEntity
import com.dalnetec.chk.app.EvbetorApp
import com.dalnetec.chk.app.ui.account.bind.ContinuationAdapter
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.internal.TelemetryData
import com.google.android.gms.measurement.internal.v_2
import com.google.firebase.crashlytics.internal.common.k_2
import com.google.firebase.crashlytics.internal.common.x_2
import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.common.network.NetworkClient
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.cache.CacheClient
import com.elritix.data.database.DatabaseMigration
import com.elritix.data.network.model.ActOperationListModel
import com.elritix.data.network.model.ActOperationListModelJsonAdapter
import com.elritix.data.network.model.ChapterDetailModel
import com.elritix.data.network.model.ChapterDetailModelJsonAdapter
import com.elritix.data.network.model.ReminderBookListModel
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import com.elritix.data.network.model.ReminderBookListModelJsonAdapter
import com.elritix.data.network.model.SearchBookModel
import com.elritix.data.network.model.SimpleBookCatalogModel
import com.elritix.data.network.model.SimpleBookCatalogModelJsonAdapter
import com.elritix.data.network.model.SimpleChapterModel
import com.elritix.data.network.model.SplashModel
import com.elritix.data.network.model.SplashModelJsonAdapter
import com.elritix.data.network.model.UserVipOwnerModel
import com.elritix.data.network.model.UserVipOwnerModelJsonAdapter
import com.elritix.data.searchcache.SearchCacheClient
import com.elritix.data.useraction.database.AppDatabase
import com.elritix.data.useraction.database.AppDatabase_Impl

import contexthelper.ContextHelper

import cursorutil.Cursors

import encoding.EncodeOptions
import encoding.Encoder

import entity.UserActionShowTime

import filestore.FileStore

import fonts.FontCallback

import group.deny.app.reader.ReaderCallback2
import group.deny.app.reader.ReaderController
import group.deny.app.reader.ReaderListener

import items.Item

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.StringWriter
import java.lang.reflect.Type
import java.lang.reflect.TypeVariable
import java.util.Arrays
import java.util.Objects
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

import jsonencoding.JsonEncoderConfig
import jsonencoding.JsonValueWriter

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

import z9.Analytics

import moshiext.MoshiLists

import org.json.JSONException
import org.json.JSONObject

import picker.PickerFragment

import pool.TimedPool

import remote.RemoteCall

import roomutil.DbQueries

import rxfunctions.RxBiFunction
import rxfunctions.RxFunction

import taskutil.TaskResults

import tasks.OnCompleteListener
import tasks.SuccessContinuation
import tasks.Task
import tasks.TaskCompletionSource
import tasks.TaskContinuation

import telemetry.TelemetryClient
import telemetry.TelemetryService

import viewcallbacks.HideCallback

/**
 * Holds a single delegate object; [kind] selects which of the implemented behaviours applies to it.
 */
public class h : TaskContinuation, RemoteCall, SuccessContinuation, com.linecorp.linesdk.internal.nwclient.core.b_2,
    OnAlbumClickListener, FontCallback, ReaderCallback2, OnCompleteListener, Encoder, RxFunction {
    /**
     * Fixed at construction and never reassigned. apply treats 26 specially, getSection treats 9
     * specially, and every other branch handles the rest alike.
     */
    public val kind: Int
    /**
     * Every method reads this through an unchecked cast, so it must hold the type that the called
     * method expects for this kind.
     */
    public var delegate: Any? = null

    // The names callers use for the delegate and for the cache members below.
    public val b: Any? get() = delegate
    public val instance: Any? get() = delegate
    public val provider: CacheClient get() = delegate as CacheClient
    public val client: CacheClient get() = delegate as CacheClient
    public val cacheClient: CacheClient get() = delegate as CacheClient
    /**
     * These short aliases forward unchanged to the named members below, so both sets of names read
     * and write exactly the same keys.
     */
    public fun m(key: String): String = getString(key)
    public fun l(key: String): Long = getTime(key)
    public fun u(key: String, value: String): Unit = saveString(key, value)
    public fun t(time: Long, key: String): Unit = saveTime(time, key)
    public fun v(key: String, value: Boolean): Unit = saveBoolean(key, value)
    public fun n(key: String, defaultValue: Boolean): Boolean = getBoolean(key, defaultValue)
    public fun o(): Int = getSection()
    public fun i(bookId: Int): List<SimpleChapterModel>? = loadSimpleBookCatalog(bookId)
    public fun y(type: Int, time: Int): Unit = saveUserActionShowTime(type, time)
    /**
     * Falls back to defaultValue only when the store returns null. A stored empty string comes
     * back as is, unlike the one-argument getString, which also maps null to "".
     */
    public fun getString(key: String, defaultValue: String): String = Analytics.getInstance().getString(key) ?: defaultValue
    /**
     * Checks contains first, so a stored 0 is returned as 0 and is not replaced by defaultValue.
     */
    public fun getLong(key: String, defaultValue: Long): Long = if (Analytics.getInstance().contains(key)) getTime(key) else defaultValue
    public fun putString(key: String, value: String): Unit = saveString(key, value)
    /**
     * saveTime takes the time before the key, so the arguments are swapped here.
     */
    public fun putLong(key: String, value: Long): Unit = saveTime(value, key)
    public fun putBoolean(key: String, value: Boolean): Unit = saveBoolean(key, value)
    public fun sectionId(): Int = getSection()
    /**
     * Returns the same stored "section" value as sectionId, including its kind-dependent default.
     */
    public fun preferredGender(): Int = getSection()
    /**
     * This is the same language value that prefixes the language-scoped keys built in this class.
     */
    public fun getCacheKeyPrefix(): String = getString("system:lang")
    public fun saveChapter(bookId: Int, chapter: ChapterDetailModel): Unit = saveChapterDetail(bookId, chapter)
    public fun saveCommentsTime(time: Long, key: String): Unit = saveTime(time, key)
    public fun getStringListWithTime(key: String): Pair<Long, List<String>> = loadWordsWithTime(key)
    public fun putStringList(key: String, list: List<String>): Unit = saveWords(key, list)

    // Cache members the repositories call, over the same key-value store. Per-user keys end with
    // the signed-in user's id (0 while signed out).
    public fun getUserId(): Int = StoreProvider.getUserId()

    /** The search page's cached recommendation for a gender, as RecommendCacheSaver writes it. */
    public fun recommendCache(gender: Int): RecommendModel? {
        // With language "en", gender 1 and user 7, the key is "en:search:recommend:1_7". A missing
        // entry and a blank entry both give null.
        val json = getString("${getString("system:lang")}:search:recommend:${gender}_${getUserId()}")
        return if (json.isBlank()) null else RecommendModelJsonAdapter(client.moshi()).fromJson(json)
    }

    public fun saveRecommendCache(gender: Int, model: RecommendModel) {
        val lang = getString("system:lang")
        // The timestamp goes to a separate "recommend_time" key, saved before the body, so each
        // gender and user has its own freshness time.
        saveTime(System.currentTimeMillis(), "$lang:search:recommend_time:${gender}_${getUserId()}")
        saveString("$lang:search:recommend:${gender}_${getUserId()}", RecommendModelJsonAdapter(client.moshi()).toJson(model))
    }

    /**
     * A new inner instance is created on each call; it reads through this same h and its delegate.
     */
    public fun genreCache(): GenreCache = GenreCache()

    /** The genre books kept per gender under "<lang>:genre_books:<gender>" (empty when none). */
    public inner class GenreCache {
        // fromCallable defers the store read and parsing until subscription, so each subscriber
        // sees the value current at that moment. For gender 2 and language "en", the key is
        // "en:genre_books:2". A null parse result also becomes an empty list.
        public fun rxSingle(gender: Int): io.reactivex.Single<List<SearchBookModel>> = io.reactivex.Single.fromCallable {
            val json = getString("${getString("system:lang")}:genre_books:$gender")
            if (json.isBlank()) emptyList() else MoshiLists.listFromJson(client.moshi(), SearchBookModel::class.java, json) ?: emptyList()
        }
    }

    /** Same key as SplashRecommendSaver and SplashActivity: "<lang>:splash:<section>". */
    public fun saveSplash(model: SplashModel) {
        // The section comes from getSection, so an unset section gives -1 for kind 9 and 1 for
        // other kinds.
        saveString("${getString("system:lang")}:splash:${getSection()}", SplashModelJsonAdapter(client.moshi()).toJson(model))
    }

    /**
     * The key has no language prefix; for user 7 it is "init_bookshelf_7".
     */
    public fun setBookshelfInitialized(value: Boolean): Unit = saveBoolean("init_bookshelf_${getUserId()}", value)

    public fun setLibraryInitialized(value: Boolean): Unit = saveBoolean("init_library_${getUserId()}", value)

    /** Time 0 makes the ads config count as stale, so the next check fetches it again. */
    public fun resetAdsConfigTime(): Unit = saveTime(0L, "ads_config_update_time:${getUserId()}")

    /** The check-in day kept for the user (0 when none). */
    public fun checkInDay(): Int = Analytics.getInstance().getInt(0, "check_in_day:${getUserId()}")

    /**
     * General constructor that lets the caller pick any kind and delegate pairing; the typed
     * constructors below fix both.
     */
    public constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    public fun saveWords(key: String, words: List<String>) {
        val lang = this.getString("system:lang")
        // Needs a SearchCacheClient delegate, as built by the kind 11 constructor.
        val wordsStr = MoshiLists.listToJson((this.delegate as SearchCacheClient).moshi(), String::class.java, words)
        this.saveString("$lang:$key", wordsStr)
        // The save time goes under the same key plus ":time", which loadWordsWithTime reads back
        // next to the list.
        this.saveTime(System.currentTimeMillis(), "$lang:$key:time")
    }

    public fun saveReminderBookList(result: ReminderBookListModel, date: Int) {
        val json = ReminderBookListModelJsonAdapter((this.delegate as CacheClient).moshi()).toJson(result)
        // The key has no language prefix and is unique only per date, so a later save for the same
        // date overwrites the earlier one.
        this.saveString("reminder_book_list_$date", json)
    }

    public fun saveShieldChapters(id: Int, array: List<Number>) {
        // toInt truncates non-integer numbers, so 12.7 is stored as 12.
        val chapterIds = array.map { it.toInt() }
        // Boxed Integer is used as the element type so that loadShieldChapters can parse with the
        // same element type.
        val json = MoshiLists.listToJson((this.delegate as CacheClient).moshi(), Int::class.javaObjectType, chapterIds)
        this.saveString("shield_chapters:$id", json)
    }

    /**
     * Needs the Vector created by the kind 12 constructor; getItem reads elements back by index.
     */
    public fun addItem(item: Item) {
        (this.delegate as Vector<Any?>).addElement(item)
    }

    public override fun accept(client: Any?, source: Any?) {
        val serviceClient: ServiceClient = client as TelemetryClient
        val completionSource = source as TaskCompletionSource
        val service: ServiceProxy = serviceClient.getService() as TelemetryService
        val data = Parcel.obtain()
        // The parcel carries the interface token, then a presence flag (0 for a null delegate, or
        // 1 followed by the TelemetryData body), in the order the receiving side reads them.
        data.writeInterfaceToken(service.descriptor)
        val telemetryData: Parcelable? = this.delegate as TelemetryData?
        if (telemetryData == null) {
            data.writeInt(0)
        } else {
            data.writeInt(1)
            telemetryData.writeToParcel(data, 0)
        }
        try {
            // Transaction code 1 is sent with the one-way flag and a null reply parcel, so the
            // call does not wait for a reply. The parcel is recycled even if transact throws.
            service.remote.transact(1, data, null, 1)
        } finally {
            data.recycle()
        }
        // Reached only when transact returns normally; the result is set without any reply from
        // the service.
        completionSource.setResult(null)
    }

    public override fun apply(t: Any?): Any? {
        // Kind 26 expects a two-element array and passes both elements to the delegate
        // RxBiFunction; an array of size 3 fails the require with "...but got 3". Any other kind
        // wraps t in a one-element array and hands it to the h held in the delegate's c field.
        val x = when (this.kind) {
            26 -> {
                val values = t as Array<Any?>
                require(values.size == 2) { "Array of size 2 expected but got ${values.size}" }
                val firstElement = values[0]
                val secondElement = values[1]
                (this.delegate as RxBiFunction).apply(firstElement, secondElement)
            }
            else -> {
                val zipped = ((this.delegate as io.reactivex.internal.operators.single.c_2<*>).c as h).apply(arrayOf<Any?>(t))
                io.reactivex.internal.functions.b_2.b(zipped, "The zipper returned a null value")
                zipped
            }
        }
        return x
    }

    public override fun encode(model: Any?, file: File?, options: EncodeOptions): Boolean {
        val input: InputStream = model as InputStream
        val arrayPool = this.delegate as com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
        // Borrows a 65536-byte buffer from Glide's ArrayPool. Each write is bounded by the read
        // count, and the buffer goes back to the pool in the outer finally whatever the outcome.
        val inputBuffer: ByteArray = arrayPool.get(65536, ByteArray::class.java) as ByteArray
        var result: Boolean = false
        try {
            var output: OutputStream? = null
            try {
                output = FileOutputStream(file)
                var read: Int
                while ((input.read(inputBuffer).also { read = it }) != (-1)) {
                    output.write(inputBuffer, 0, read)
                }
                output.close()
                // Set only after the copy and the first close both succeed; any IOException leaves
                // the result false. The input stream is not closed here.
                result = true
            } catch (ignored: IOException) {
            } finally {
                // On success the stream is already closed, so this close matters only on the
                // failure path.
                if (output != null) try {
                    output.close()
                } catch (ignored: IOException) {
                }
            }
        } finally {
            arrayPool.put(inputBuffer)
        }
        return result
    }

    public fun serialize(`object`: Any?): String {
        val writer: StringWriter = StringWriter()
        try {
            val config = this.delegate as JsonEncoderConfig
            // The writer is built from the delegate config's encoders, fallback and null-value
            // setting.
            val jsonWriter: JsonValueWriter = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
            jsonWriter.add(`object`)
            jsonWriter.finish()
            // An IOException skips the rest, and whatever text reached the StringWriter is still
            // returned.
            jsonWriter.writer.flush()
        } catch (e: IOException) {
        }
        return writer.toString()
    }

    public override fun applyFont(tf: Typeface?) {
        // setCollapsedTypeface recalculates only when the typeface changed.
        (this.delegate as com.google.android.material.internal.CollapsingTextHelper).setCollapsedTypeface(tf)
    }

    public override fun then(result: Any?): Task {
        // Both branches return a task already completed with null. Only a non-null result runs the
        // calls on the object held in the delegate's c field.
        val continued: Task = if (result == null) {
            TaskResults.forResult(null)
        } else {
            val holder = this.delegate as l_2
            k_2.a(holder.c as k_2)
            val controller = holder.c as k_2
            controller.m.x(null, controller.e.a)
            controller.q.d(null)
            TaskResults.forResult(null)
        }
        return continued
    }

    public override fun g(`in`: InputStream?): Any = try {
        // The delegate's g output is parsed as one JSON object, and a parse failure is rethrown as
        // IOException with the JSONException as its cause.
        JSONObject((this.delegate as v_2).g(`in`))
    } catch (ex: JSONException) {
        throw IOException(ex)
    }

    /**
     * An out-of-range index throws from elementAt, and a non-Item element fails the cast.
     */
    public fun getItem(i: Int): Item = (this.delegate as Vector<Any?>).elementAt(i) as Item

    public fun loadSimpleBookCatalog(bookId: Int): List<SimpleChapterModel>? {
        val client = this.delegate as CacheClient
        // Reads from the per-book MMKV store, keyed by the book id as a string, and not from the
        // shared key-value store.
        val json = CacheClient.catalogStore(bookId).decodeString(bookId.toString())
        if (json == null) {
            return null
        }
        val loaded = SimpleBookCatalogModelJsonAdapter(client.moshi()).fromJson(json)
        // Gives null both when nothing is stored and when the adapter returns null.
        return loaded?.chapters
    }

    public override fun then(task: Task): Any? {
        var result: Any? = task
        // Successful and cancelled tasks, and failures without an ApiException, are returned
        // unchanged. Only the listed status codes replace the task, and other codes keep the
        // original failed task.
        if (!task.isSuccessful() && !task.isCanceled()) {
            val exception = task.getException()
            if (exception is ApiException) {
                val status: Int = exception.statusCode
                if (status == 43001 || status == 43002 || status == 43003 || status == 17) {
                    // These four status codes are answered by the result of the delegate's b.a()
                    // in place of the failed task.
                    result = (this.delegate as i_2).b.a()
                } else if (status == 43000) {
                    // A failure with status 43000 becomes a new failed task that carries this
                    // message; status 15 below does the same with the timeout message.
                    result = TaskResults.forException(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                } else if (status == 15) {
                    result = TaskResults.forException(Exception("The operation to get app set ID timed out. Please try again later."))
                }
            }
        }
        return result
    }

    public fun loadWordsWithTime(key: String): Pair<Long, List<String>> {
        val lang = this.getString("system:lang")
        val wordsStr = this.getString("$lang:$key")
        val pair: Pair<Long, List<String>>
        // A missing or blank list gives time 0 and an empty list, without reading the time key.
        if (wordsStr.isBlank()) {
            pair = Pair(0L, emptyList())
        } else {
            val loaded: List<String>? = MoshiLists.listFromJson((this.delegate as SearchCacheClient).moshi(), String::class.java, wordsStr)
            val time: Long = Analytics.getInstance().getLong("$lang:$key:time")
            // When the stored text parses to null, the list is empty but the stored time is still
            // returned.
            pair = Pair(time, loaded ?: emptyList())
        }
        return pair
    }

    public fun getTime(key: String): Long = Analytics.getInstance().getLong(key)

    public fun getString(key: String): String {
        val x: String = when (this.kind) {
            // Both branches read the same store and turn a missing value into "", so callers can
            // test with isBlank.
            9 -> Analytics.getInstance().getString(key) ?: ""
            else -> Analytics.getInstance().getString(key) ?: ""
        }
        return x
    }

    public fun getBoolean(key: String, defaultValue: Boolean): Boolean = Analytics.getInstance().getBoolean(key, defaultValue)

    /**
     * Analytics getInt takes the default before the key. With no "section" stored, a kind 9
     * instance gets -1 and any other kind gets 1.
     */
    public fun getSection(): Int = when (this.kind) {
        9 -> {
            Analytics.getInstance().getInt(-1, "section")
        }
        else -> {
            Analytics.getInstance().getInt(1, "section")
        }
    }

    public override fun onClick(position: Int) {
        val fragment = this.delegate as PickerFragment
        val adapter = fragment.albumAdapter
        // Clicking the album that is already selected skips the reload and the list refresh, but
        // the popup below is still dismissed.
        if (adapter != null && adapter.selectedIndex != position) {
            val albums = adapter.albums
            adapter.selectedIndex = position
            val album = albums.get(position) as AlbumEntity
            val bucketId = album.c
            // Media for the chosen album is loaded with 0 and the album's c value, and the title
            // shows its d value.
            fragment.presenter.loadMedias(0, bucketId)
            fragment.titleView.setText(album.d)
            // Clears the b flag on every album before setting it on the chosen one, so at most one
            // album is flagged.
            for (item in albums) {
                (item as AlbumEntity).b = false
            }
            album.b = true
            adapter.notifyDataSetChanged()
        }
        val popup: PopupWindow? = fragment.albumPopup
        if (popup != null && popup.isShowing) {
            popup.dismiss()
        }
    }

    public override fun onComplete(task: Task) {
        val success = task.isSuccessful()
        // The continuation must be resumed only once, so this listener must fire at most once per
        // continuation.
        val continuation = this.delegate as Continuation<Any?>
        if (success) {
            continuation.resume(task.getResult())
        } else {
            // A failed task resumes with an empty string, not an exception, so the caller receives
            // "" as the value.
            continuation.resume("")
        }
    }

    public fun loadShieldChapters(id: Int): List<Int> {
        val chapters: List<Int>
        val json = this.getString("shield_chapters:$id")
        if (json.isBlank()) {
            chapters = emptyList()
        } else {
            // Parses with the same boxed Integer element type that saveShieldChapters writes; a
            // null parse gives an empty list.
            val loaded: List<Int>? = MoshiLists.listFromJson((this.delegate as CacheClient).moshi(), Int::class.javaObjectType, json)
            chapters = loaded?.map { it.toInt() } ?: emptyList()
        }
        return chapters
    }

    public fun loadUserVipOwner(key: String): UserVipOwnerModel? {
        val json = this.getString(key)
        val adapter: JsonAdapter<UserVipOwnerModel> = UserVipOwnerModelJsonAdapter((this.delegate as CacheClient).moshi())
        // A missing or blank entry gives null without calling the adapter.
        return if (!json.isBlank()) adapter.fromJson(json) else null
    }

    /**
     * View.GONE is applied only to views that have a parent, but the callback fires either way.
     */
    public fun hideView(view: View) {
        val parent = view.parent
        if (parent != null) {
            view.visibility = View.GONE
        }
        (this.delegate as HideCallback).onHidden(0)
    }

    public fun handleUncaughtException(
        settingsDataProvider: com.google.firebase.crashlytics.internal.settings.b_2,
        thread: Thread,
        ex: Throwable
    ) {
        // Holds the controller's lock for the whole append, so concurrent uncaught exceptions are
        // queued one after another.
        val controller = this.delegate as k_2
        synchronized(controller) {
            Objects.toString(ex)
            thread.name
            val now = System.currentTimeMillis()
            val worker = controller.e.a
            val handleUncaughtExceptionRunnable = com.google.firebase.crashlytics.internal.common.i_2(
                controller,
                now,
                ex,
                thread,
                settingsDataProvider
            )
            // Chaining onto worker.c and storing the new task back while holding worker.b makes
            // any later append run after this one.
            val task: Task = synchronized(worker.b) {
                worker.c = worker.c.continueWithTask(worker.a, ContinuationAdapter(handleUncaughtExceptionRunnable, 13))
                worker.c
            }
            try {
                // Exceptions thrown by this call are swallowed, so handling the crash never throws
                // out of this method.
                x_2.a(task)
            } catch (ignored: Exception) {
            }
        }
    }

    public fun saveTime(time: Long, key: String) {
        // Analytics putLong takes the value before the key, matching the order of saveTime's own
        // parameters.
        Analytics.getInstance().putLong(time, key)
    }

    public fun saveString(key: String, value: String) {
        Analytics.getInstance().putString(key, value)
    }

    public fun saveBoolean(key: String, value: Boolean) {
        Analytics.getInstance().putBoolean(key, value)
    }

    /**
     * Looks the variable up in the delegate mapping. Unmapped variables with no bounds come back
     * as is.
     */
    // Guava's type table, through public APIs: a type variable is its own key (its equals compares
    // declaration and name) and forDependants resolves a type.
    public fun resolveTypeVariable(variable: TypeVariable<*>, forDependants: (Type) -> Type): Type {
        val key = variable
        val type = (this.delegate as Map<Any?, Any?>).get(key) as Type?
        if (type == null) {
            val bounds = variable.bounds
            if (bounds.size == 0) {
                return variable
            }
            // Each bound is mapped through forDependants. For T extends List<E>, with E mapped to
            // String, the bound becomes List<String>, which differs, so a proxy is made.
            val resolvedBounds: Array<Type> = bounds.map(forDependants).toTypedArray()
            // When resolution left the bounds unchanged, the original variable is returned instead
            // of a new one (made artificial variables never equal native ones on this runtime).
            if (Arrays.equals(bounds, resolvedBounds)) {
                return variable
            }
            // The proxy answers getBounds with a copy of the resolved bounds and forwards every
            // other method, including name and declaration, to the original variable.
            return java.lang.reflect.Proxy.newProxyInstance(TypeVariable::class.java.classLoader, arrayOf(TypeVariable::class.java)) { _, method, args ->
                if (method.name == "getBounds") resolvedBounds.clone() else method.invoke(variable, *(args ?: emptyArray()))
            } as Type
        }
        // A mapped variable resolves its mapped type through forDependants, not the variable
        // itself.
        return forDependants(type)
    }

    public fun saveActOperationList(ts: Long, id: Int, page: Int, result: ActOperationListModel) {
        val lang = this.getString("system:lang")
        val adapter = ActOperationListModelJsonAdapter((this.delegate as CacheClient).moshi())
        val json = adapter.toJson(result)
        // The time comes from the caller, not the clock. For id 3, page 1 and language "en", the
        // keys are "en:3-1:act_operation_time" and "en:3-1:act_operation".
        this.saveTime(ts, "$lang:$id-$page:act_operation_time")
        this.saveString("$lang:$id-$page:act_operation", json)
    }

    public fun saveUserActionShowTime(type: Int, time: Int) {
        // The delegate comes from the kind 18 constructor, and its a field must be the
        // AppDatabase.
        val database = (this.delegate as com.google.android.gms.ads.internal.overlay.g).a as AppDatabase
        // Time 0 inserts a (type, 0, false) row only when no row exists for that id, so an
        // existing show time is kept. A non-zero time inserts a row with that time directly.
        if (time == 0) {
            val dao = database.userActionDao()
            val query = y_2.c(1, "select * from user_action_show_time where id=?")
            // Binds the type as the value of the single id placeholder.
            query.E(1, type.toLong())
            val roomDatabase = dao.database as AppDatabase_Impl
            roomDatabase.assertNotSuspendingTransaction()
            val cursor: Cursor = DbQueries.query(roomDatabase, query, false)
            val actionShowTime: UserActionShowTime? = try {
                val idIndex = Cursors.columnIndexOrThrow(cursor, "id")
                val showTimeIndex = Cursors.columnIndexOrThrow(cursor, "showTime")
                val floatDialogCloseIndex = Cursors.columnIndexOrThrow(cursor, "floatDialogClose")
                if (cursor.moveToFirst()) {
                    UserActionShowTime(
                        cursor.getInt(idIndex),
                        cursor.getInt(showTimeIndex),
                        cursor.getInt(floatDialogCloseIndex) != 0
                    )
                } else {
                    null
                }
            } finally {
                // The cursor is closed and the query's d() is called even when reading a column
                // throws.
                cursor.close()
                query.d()
            }
            if (actionShowTime == null) {
                database.userActionDao().insert(UserActionShowTime(type, 0, false))
            }
        } else {
            database.userActionDao().insert(UserActionShowTime(type, time, false))
        }
    }

    public fun saveChapterDetail(id: Int, detailModel: ChapterDetailModel) {
        val adapter: JsonAdapter<ChapterDetailModel> = ChapterDetailModelJsonAdapter((this.delegate as CacheClient).moshi())
        // Chapters go into the per-book MMKV store under the chapter id string, so saving one
        // chapter again overwrites its earlier entry.
        val kv: MMKV = CacheClient.chapterStore(id)
        val chapterId = detailModel.id
        val json = adapter.toJson(detailModel)
        kv.encode(chapterId.toString(), json)
    }

    public constructor(db: com.google.android.gms.ads.internal.overlay.g) {
        this.kind = 18
        this.delegate = db
    }

    public constructor(client: SearchCacheClient) {
        this.kind = 11
        this.delegate = client
    }

    /**
     * Builds the Room database file named after the package plus ".db", with migrations chained
     * one version at a time from 5 to 33. A new schema version needs its step added here.
     */
    public constructor(context: EvbetorApp) {
        this.kind = 10
        val migration5To6 = DatabaseMigration(5, 6, 23)
        val migration6To7 = DatabaseMigration(6, 7, 24)
        val migration7To8 = DatabaseMigration(7, 8, 25)
        val migration8To9 = DatabaseMigration(8, 9, 26)
        val migration9To10 = DatabaseMigration(9, 10, 27)
        val migration10To11 = DatabaseMigration(10, 11, 0)
        val migration11To12 = DatabaseMigration(11, 12, 1)
        val migration12To13 = DatabaseMigration(12, 13, 2)
        val migration13To14 = DatabaseMigration(13, 14, 3)
        val migration14To15 = DatabaseMigration(14, 15, 4)
        val migration15To16 = DatabaseMigration(15, 16, 5)
        val migration16To17 = DatabaseMigration(16, 17, 6)
        val migration17To18 = DatabaseMigration(17, 18, 7)
        val migration18To19 = DatabaseMigration(18, 19, 8)
        val migration19To20 = DatabaseMigration(19, 20, 9)
        val migration20To21 = DatabaseMigration(20, 21, 10)
        val migration21To22 = DatabaseMigration(21, 22, 11)
        val migration22To23 = DatabaseMigration(22, 23, 12)
        val migration23To24 = DatabaseMigration(23, 24, 13)
        val migration24To25 = DatabaseMigration(24, 25, 14)
        val migration25To26 = DatabaseMigration(25, 26, 15)
        val migration26To27 = DatabaseMigration(26, 27, 16)
        val migration27To28 = DatabaseMigration(27, 28, 17)
        val migration28To29 = DatabaseMigration(28, 29, 18)
        val migration29To30 = DatabaseMigration(29, 30, 19)
        val migration30To31 = DatabaseMigration(30, 31, 20)
        val migration31To32 = DatabaseMigration(31, 32, 21)
        val migration32To33 = DatabaseMigration(32, 33, 22)
        val builder = d0_2.b(context, context.packageName + ".db", com.elritix.data.database.AppDatabase::class.java)
        builder.addMigrations(migration5To6)
        builder.addMigrations(migration6To7)
        builder.addMigrations(migration7To8)
        builder.addMigrations(migration8To9)
        builder.addMigrations(migration9To10)
        builder.addMigrations(migration10To11)
        builder.addMigrations(migration11To12)
        builder.addMigrations(migration12To13)
        builder.addMigrations(migration13To14)
        builder.addMigrations(migration14To15)
        builder.addMigrations(migration15To16)
        builder.addMigrations(migration16To17)
        builder.addMigrations(migration17To18)
        builder.addMigrations(migration18To19)
        builder.addMigrations(migration19To20)
        builder.addMigrations(migration20To21)
        builder.addMigrations(migration21To22)
        builder.addMigrations(migration22To23)
        builder.addMigrations(migration23To24)
        builder.addMigrations(migration24To25)
        builder.addMigrations(migration25To26)
        builder.addMigrations(migration26To27)
        builder.addMigrations(migration27To28)
        builder.addMigrations(migration28To29)
        builder.addMigrations(migration29To30)
        builder.addMigrations(migration30To31)
        builder.addMigrations(migration31To32)
        builder.addMigrations(migration32To33)
        // Lets the built database run queries on the main thread.
        builder.allowMainThreadQueries()
        this.delegate = builder.build() as com.elritix.data.database.AppDatabase
    }

    public constructor(client: NetworkClient) {
        this.kind = 14
        // The delegate is the SearchApi implementation made by the network client.
        this.delegate = client.create(SearchApi::class.java)
    }

    public constructor(context: Context) {
        this.kind = 15
        this.delegate = ContextHelper(context, 0.toByte())
    }

    public constructor(workDatabase: WorkDatabase) {
        this.kind = 23
        this.delegate = workDatabase
    }

    public constructor(fileStore: FileStore) {
        this.kind = 5
        // The delegate is a File under the store's root directory; this constructor does not
        // create or read that file.
        this.delegate = File(fileStore.rootDir as File, "com.crashlytics.settings.json")
    }

    public constructor(client: CacheClient) {
        this.kind = 9
        this.delegate = client
    }

    /**
     * Kind 13 leaves the delegate null. Kinds not listed here get an empty immutable map.
     */
    public constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            7 -> this.delegate = v_2(12)
            // A Vector for addItem and getItem; its methods are synchronized.
            12 -> this.delegate = Vector<Any?>()
            13 -> {
            }
            22 -> {
                // kind 22 keeps a ConcurrentHashMap, so resolveTypeVariable can look variables up
                // in it.
                this.delegate = ConcurrentHashMap<Any, Any>()
                AtomicInteger(0)
            }
            // With the default empty map, resolveTypeVariable finds no mapping, so each variable
            // goes through its bounds.
            24 -> this.delegate = TimedPool(2, 500L)
            else -> this.delegate = emptyMap<Any, Any>()
        }
    }

    public constructor(context: Context, listener: ReaderListener) {
        this.kind = 19
        // The delegate is a ReaderController bound to this context and listener.
        this.delegate = ReaderController(context, listener)
    }
}
