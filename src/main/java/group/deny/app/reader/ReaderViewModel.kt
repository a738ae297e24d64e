/*
 * Backs a book reader screen: prepare() loads the book with its saved or cloud reading place and
 * the bought chapter ids, opens the starting chapter, and starts the bookmark and catalog streams.
 * Chapters come through getChapter, which serves a five-entry LRU cache or fetches from the
 * network, and requestChapter wraps the result in a ReaderPage pushed to chapterSubject. The
 * purchase state in subscribedIds, allSubscribed and vipExpireTime is shared by isLocked,
 * getChapter and fetchChapter, and decides whether a chapter is locked and whether its price is
 * requested. Results reach the UI through Rx subjects rather than return values, and most streams
 * are kept with addDisposable so release() stops them. mCurrentChapter is lateinit and set only
 * when a chapter arrives, so syncReadLog and currentChapter need a chapter loaded first.
 */
package group.deny.app.reader

import androidx.collection.LruCache
import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookmarkDataRepository
import com.elritix.domain.model.ChapterDetail
import com.evbetor.app.injection.StoreProvider as Core
import entity.VipChapterEntity
import credentials.resolvedError
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import group.deny.reader.model.Page
import model.Book2
import pe.AudioChapter
import pe.DomainItem
import oe.ReadLog
import com.elritix.data.BookDataRepository
import com.elritix.data.database.AppDatabase
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.functions.Function3
import model.SubscribeInfo
import repository.BookRepositoryExt
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.ReadLogModel
import oe.ChapterPrice
import model.ReadProgress
import payment.ChapterPriceResult
import resource.ResourceStatus as LoadState
import resource.Resource

/**
 * An initialChapterId above 0 overrides the saved reading place, and initialPosition is used only
 * in that case.
 */
class ReaderViewModel(
    val bookId: Int,
    val initialChapterId: Int,
    val initialPosition: Int,
) : BaseViewModel() {

    val bookRepository = Core.bookDataRepository()

    val bookmarkRepository = BookmarkDataRepository(Core.coreStore, 0)

    val bookSubject = BehaviorSubject.create<Book2>()

    val catalogSubject = BehaviorSubject.create<List<AudioChapter>>()

    /**
     * Each value is stored in autoSubscribe and saved for the book on the io scheduler, but only
     * once prepare() has subscribed; as a PublishSubject it drops values sent earlier.
     */
    val autoSubscribeSubject = PublishSubject.create<Boolean>()

    /**
     * Each emission reloads the catalog, passing the emitted flag to getCatalog as its silent
     * argument.
     */
    val catalogTrigger = PublishSubject.create<Boolean>()

    /**
     * True when the user is not VIP, the book is not free and no VIP time is running; computed
     * once the book and bought ids have both loaded.
     */
    val hintSubject = BehaviorSubject.create<Boolean>()

    val bookmarkStateSubject = BehaviorSubject.create<Resource<List<DomainItem>>>()

    val bookmarkByChapterSubject = BehaviorSubject.create<List<ReadProgress>>()

    /**
     * Fires whenever subscribedIds may have grown, so views can redraw lock marks.
     */
    val subscribeRefreshSubject = PublishSubject.create<Unit>()

    /**
     * Receives the cloud read log only when it names a chapter other than the one opened.
     */
    val readLogSubject = BehaviorSubject.create<ReadLog>()

    val chapterSubject = BehaviorSubject.create<ReaderPage>()

    val subscribeInfoSubject = PublishSubject.create<ChapterPriceResult>()

    val loadStateSubject = BehaviorSubject.create<LoadState>()

    val subscribeStateSubject = PublishSubject.create<Resource<Boolean>>()

    /**
     * Only grows: filled by requestSubscribeIds, observeSubscribeIds and by fetchChapter when the
     * server reports status 1.
     */
    val subscribedIds = mutableSetOf<Int>()

    /**
     * Holds up to five unlocked chapters keyed by chapter id; locked chapters are never stored.
     */
    val chapterCache = LruCache<Int, ChapterDetail>(5)

    /**
     * Reading this before the first chapter arrives throws UninitializedPropertyAccessException.
     */
    lateinit var mCurrentChapter: ChapterDetail

    var autoSubscribe: Boolean = false

    /**
     * Seconds since the epoch, compared with the current time in seconds by isSubscribed; 0 means
     * no VIP time.
     */
    var vipExpireTime: Long = 0

    /**
     * When true, isLocked treats every chapter as unlocked.
     */
    var allSubscribed: Boolean = false

    /**
     * Once true, every refreshCatalog call passes true to getCatalog, whatever its argument.
     */
    var hasUpdates: Boolean = false

    /**
     * Kept apart from addDisposable so observeSubscribeIds can replace it; release() disposes it.
     */
    var subscribeIdsDisposable: Disposable? = null

    /** Retries preparing the book; the same trigger as a catalog refresh. */
    val prepareSubject get() = catalogTrigger

    val onExpandedCallback = PublishSubject.create<IntArray>()

    val chapterErrorSubject = PublishSubject.create<Resource<Any?>>()

    /** Stops every request of this screen. */
    fun finish() = release()

    var isRefreshing: Boolean = false

    /** Whether prepare() has run. */
    var isPrepared: Boolean = false

    /** Free reading time is left while a VIP time is running. */
    fun isFreeTimeValid(): Boolean = isSubscribed()

    /** Loads the book and its catalog again. */
    fun requestBook() = refreshCatalog(true)

    /**
     * Null until the first chapter has been published.
     */
    val chapterContent get() = chapterSubject.value

    fun getCurrentChapter(): ChapterDetail = mCurrentChapter

    /**
     * Both this getter and getCurrentChapter() would compile to the same JVM method name, so the
     * getter is renamed.
     */
    @get:JvmName("currentChapterValue")
    val currentChapter: ChapterDetail get() = mCurrentChapter

    /**
     * Widens to Long for the other overload, which narrows back to Int before requesting.
     */
    fun subscribeChapter(chapterId: Int, position: Int, silent: Boolean) = subscribeChapter(chapterId, position.toLong(), silent)

    /** Opens [chapterId] at [position]; the result arrives through chapterSubject. */
    fun subscribeChapter(chapterId: Int, position: Long, silent: Boolean) {
        // The empty error handler only keeps the error from crashing; requestChapter has already
        // published it to loadStateSubject.
        addDisposable(requestChapter(chapterId, position.toInt(), 0, silent).subscribe({}, {}))
    }

    override fun release() {
        super.release()
        // This disposable is not in the base list, so it is disposed here.
        subscribeIdsDisposable?.dispose()
    }

    fun syncReadLog() {

        // The upload is wrapped in a CompletableSource so uploadReadLog is called only after
        // saveReadLog has stored the id; it then reads readLogChapterId and the current chapter
        // name. This chain is not added to the disposables.
        Completable.fromAction { bookRepository.saveReadLog(bookId, mCurrentChapter.id) }
            .andThen(CompletableSource { observer -> bookRepository.uploadReadLog(bookId).subscribe(observer) })
            .subscribeOn(Schedulers.io())
            .subscribe()
    }

    fun prepare() {
        isPrepared = true

        loadStateSubject.onNext(LoadState.Loading)

        observeSubscribeIds()
        // Stays subscribed until release(), so later auto-subscribe choices keep being saved.
        addDisposable(
            autoSubscribeSubject
                .observeOn(Schedulers.io())
                .doOnNext { auto ->

                    autoSubscribe = auto

                    bookRepository.setAutoSubscribe(bookId, auto)
                }
                .subscribe()

        )
        // Errors are turned into completion inside flatMapCompletable so the trigger stream
        // survives a failed load and later refreshes still run.
        addDisposable(
            catalogTrigger
                .flatMapCompletable { silent ->

                    bookRepository.getCatalog(bookId, silent)
                        .doOnSuccess { list -> catalogSubject.onNext(list) }
                        .doOnError { e ->
                            val error = e.resolvedError()
                            loadStateSubject.onNext(LoadState.Error(error.code, error.desc))
                        }
                        .ignoreElement()
                        .onErrorComplete()
                }
                .subscribe()

        )
        addDisposable(
            bookRepository.getBook(bookId)

                .doOnSuccess { info ->
                    autoSubscribe = info.record.autoSubscribe

                    val book = info.book
                    // The catalog needs a refresh when these differ
                    hasUpdates = book.version != book.localVersion
                    bookSubject.onNext(info)
                }
                .doOnError { e ->
                    val error = e.resolvedError()
                    loadStateSubject.onNext(LoadState.Error(error.code, error.desc))
                }
                .zipWith(
                    requestSubscribeIds(),
                    BiFunction { book: Book2, _: Boolean ->

                        hintSubject.onNext(!Core.coreStore.isVip && !book.book.isFree && !isSubscribed())

                        // The zip runs only after requestSubscribeIds has filled vipExpireTime and
                        // the ids, so the hint sees them; requestSubscribeIds never fails, so only
                        // a getBook error stops the chain. Just the read progress goes on.
                        book.record
                    }
                )
                .flatMap { reader ->

                    val chapterId = (if (initialChapterId > 0) initialChapterId else reader.chapterId.takeIf { it > 0 } ?: reader.firstChapterId)

                    // An explicit initial chapter wins and opens at initialPosition; otherwise the
                    // saved chapter and position are used, falling back to firstChapterId when the
                    // saved id is 0 or less.
                    requestChapter(chapterId = chapterId, position = (if (initialChapterId > 0) initialPosition else reader.position), direction = 0, seen = reader.autoSubscribe)
                }

                .doOnSuccess { chapter ->
                    val chapterId = chapter.chapter.chapterId

                    // Only for signed-in users; e.g. opening chapter 12 while the cloud log says
                    // 15 publishes the log, while a log for 12 is filtered out.
                    if (Core.userId() > 0) {
                        addDisposable(

                            bookRepository.getCloudReadLog(bookId)
                                .filter { log -> log.chapterId != chapterId }
                                .doOnSuccess { log -> readLogSubject.onNext(log) }
                                .subscribe()
                        )
                    }
                }
                .flatMapCompletable {
                    // Reached only after the chapter loaded; any earlier failure skips recording
                    // the opened book.
                    bookRepository.saveBookOpened(bookId)
                        .subscribeOn(Schedulers.io())
                }
                .subscribe()
        )
        requestBookmark()

        // Passes false, so the load is silent only if hasUpdates is already true at this point.
        refreshCatalog(silent = false)
    }

    /**
     * Example: vipExpireTime 1000 with the clock at 999500 ms gives 999 s, so this returns true.
     */
    fun isSubscribed(): Boolean {
        return vipExpireTime > System.currentTimeMillis() / 1000
    }

    fun observeSubscribeIds() {

        // Disposes a previous stream first so repeated calls do not double the updates.
        subscribeIdsDisposable?.dispose()
        subscribeIdsDisposable = bookRepository.observeSubscribeIds(bookId)
            .subscribeOn(Schedulers.io())
            .doOnNext { info ->
                subscribedIds += info.ids

                // Only ever sets true here; requestSubscribeIds is where it can be set back to
                // false.
                if (info.wholeSubscribed) {
                    allSubscribed = true
                }

                subscribeRefreshSubject.onNext(Unit)
            }
            .subscribe()

    }

    fun requestBookmark() {
        addDisposable(
            bookmarkRepository.observeBookmarks(bookId, Core.userId())
                .subscribeOn(Schedulers.io())
                .doOnNext { list ->
                    if (list.isEmpty()) {
                        // An empty list gives Empty with null data rather than Success with an
                        // empty list.
                        bookmarkStateSubject.onNext(Resource(LoadState.Empty, null))
                    } else {
                        bookmarkStateSubject.onNext(Resource(LoadState.Success, list))
                    }
                }
                .doOnError { e ->
                    bookmarkStateSubject.onNext(
                        Resource(LoadState.Error(e.resolvedError().code, e.resolvedError().desc), null)
                    )
                }
                .subscribe()
        )
    }

    fun refreshCatalog(silent: Boolean) {

        catalogTrigger.onNext(silent || hasUpdates)
    }

    /**
     * seen is passed to getChapter as its silent flag, and direction becomes the page mode.
     */
    fun requestChapter(
        chapterId: Int,
        position: Int,
        direction: Int,
        seen: Boolean,
    ): Single<ReaderPage> {
        return getChapter(chapterId, seen)
            .doOnSuccess { detail ->
                mCurrentChapter = detail
            }
            .observeOn(Schedulers.io())
            .map { detail ->
                val logs = bookmarkRepository.getChapterBookmarks(chapterId, bookId, Core.userId())
                    .map { it.position }
                    .toSet()
                    .toMutableList()

                // The whole chapter text goes into a single text page; offset repeats position,
                // and bookmark positions are de-duplicated through a set.
                ReaderPage(
                    position = position,
                    offset = position.toLong(),
                    mode = direction,
                    isRefresh = true,
                    chapter = ReaderChapter(
                        chapterId = detail.id,
                        title = detail.name,
                        subtitle = "",
                        isLocked = isLocked(detail),
                        pages = listOf(Page.TextPage(emptyList(), 0, detail.content)),
                        bookName = "",
                    ).also { it.bookmarkPositions.addAll(logs) }
                )
            }
            .doOnSuccess { model ->
                chapterSubject.onNext(model)
                // A locked chapter asks for its price, which opens the subscribe dialog.
                if (model.chapter.isLocked) requestSubscribeInfo(model.chapter.chapterId)

                // Published after chapterSubject, so observers see the page before the Complete
                // state.
                loadStateSubject.onNext(LoadState.Complete)
            }
            .doOnError { e ->
                loadStateSubject.onNext(LoadState.Error(e.resolvedError().code, e.resolvedError().desc))
            }
    }

    /**
     * A cache hit skips the network and all side effects below. On a fetch, silent is forced true
     * while auto-subscribe is on, and writeLog is false for a chapter already bought.
     */
    fun getChapter(chapterId: Int, silent: Boolean): Single<ChapterDetail> {
        return chapterCache.get(chapterId)?.let { Single.just(it) } ?: bookRepository.fetchChapter(
            bookId = bookId,
            chapterId = chapterId,
            silent = silent || autoSubscribe,
            writeLog = !(allSubscribed || subscribedIds.contains(chapterId))
        ).doOnSuccess { detail ->
            // A locked chapter holds no text yet: it is fetched again once bought.
            if (!isLocked(detail)) chapterCache.put(detail.id, detail)

            if (!allSubscribed) {
                if (detail.vip == 1 && !subscribedIds.contains(detail.id)) {
                    if (!isSubscribed()) {
                        // Records a VIP chapter that is neither bought nor covered by VIP time in
                        // the local VipChapterEntity table, marked unread.
                        val store = bookRepository.coreStore
                        (store.database.holder.b as AppDatabase).vipChapterDao()
                            .insert(
                                VipChapterEntity(
                                    bookId = bookId,
                                    chapterId = detail.id,
                                    userId = store.userId(),
                                    read = false
                                )
                            )
                    }
                }
            }
        }
    }

    /**
     * Example: a chapter with vip 1 whose id is in subscribedIds is unlocked; one with vip 0 is
     * never locked.
     */
    private fun isLocked(detail: ChapterDetail) =
        detail.vip == 1 && !allSubscribed && !subscribedIds.contains(detail.id) && !isSubscribed()

    fun requestSubscribeIds(): Single<Boolean> {
        // Guests get true at once; errors also become true, so prepare() continues without the
        // purchase data.
        return if (Core.userId() <= 0) {
            Single.just(true)
        } else {
            bookRepository.getSubscribeIds(bookId)
                .doOnSuccess { info ->
                    subscribedIds.addAll(info.ids)

                    subscribeRefreshSubject.onNext(Unit)
                    vipExpireTime = info.expireTime
                    // Unlike observeSubscribeIds, this assigns the flag directly and can reset it
                    // to false.
                    allSubscribed = info.wholeSubscribed
                }
                .map { true }
                .onErrorReturnItem(true)
        }
    }

    /**
     * Failures are delivered as ChapterPriceResult.Error on the same subject rather than ending
     * the stream.
     */
    fun requestSubscribeInfo(chapterId: Int) {
        addDisposable(
            bookRepository.getChapterPrice(bookId, chapterId)
                .doOnSuccess { data ->
                    subscribeInfoSubject.onNext(ChapterPriceResult.Success(data))
                }
                .doOnError { e ->
                    subscribeInfoSubject.onNext(
                        ChapterPriceResult.Error(e.resolvedError().code, e.resolvedError().desc)
                    )
                }
                .subscribe()
        )
    }

    /**
     * A locked result is not cached, so that chapter is fetched again when opened.
     */
    fun preloadChapter(chapterId: Int, position: Long, seen: Boolean) {

        // Preloading only fills the chapter cache; mCurrentChapter and chapterSubject are left
        // alone.
        addDisposable(
            getChapter(chapterId, seen).subscribe()
        )
    }



    /** The chapter last saved as read, uploaded by uploadReadLog. */
    private var readLogChapterId = 0

    /** Chapter ids bought in this book, the VIP expiry (seconds) and whether the whole book is bought. */
    class SubscribeIds(val ids: List<Int>, val expireTime: Long, val wholeSubscribed: Boolean)

    private fun BookDataRepository.saveReadLog(bookId: Int, chapterId: Int) {
        /**
         * Only stores the id; nothing is written until uploadReadLog runs.
         */
        readLogChapterId = chapterId
    }

    /**
     * Sends whatever readLogChapterId and current chapter name hold at subscribe time.
     */
    private fun BookDataRepository.uploadReadLog(bookId: Int): Completable =
        coreStore.network.api.saveReadLog(ReadLogModel(bookId, readLogChapterId, mCurrentChapter.name)).ignoreElement()

    private fun BookDataRepository.getCatalog(bookId: Int, silent: Boolean): Single<List<AudioChapter>> =
        BookRepositoryExt.getCatalog(this, bookId, silent)

    /** The book with the reader's place in it: the cloud read log, else the first chapter. */
    private fun BookDataRepository.getBook(bookId: Int): Single<Book2> =
        Single.zip(
            BookRepositoryExt.getBook(this, bookId),
            coreStore.network.api.readLog(bookId).onErrorReturnItem(ReadLogModel(bookId)),
            BookRepositoryExt.getChapters(this, bookId, 0, false, 1).map { it.firstOrNull()?.id ?: 0 }.onErrorReturnItem(0),
            Function3 { item, log, first ->
                // The auto-subscribe choice is the one saved for the book in the library.
                val saved = coreStore.database.getReadRecord(coreStore.userId(), bookId).autoSubscribe
                // Failures of the read log and chapter list fall back to defaults, so only the
                // book request can fail the zip; firstChapterId is 0 when the list is empty or
                // fails.
                Book2(item, ReadProgress(bookId = bookId, chapterId = log.chapterId, position = log.position, autoSubscribe = saved, firstChapterId = first))
            }
        )

    private fun BookDataRepository.getCloudReadLog(bookId: Int) = getReadLog(bookId)

    /** Opened books are kept in the cloud reading history. */
    private fun BookDataRepository.saveBookOpened(bookId: Int): Completable =
        saveCloudHistory(arrayListOf(bookId.toString())).ignoreElement()

    private fun BookDataRepository.getSubscribeIds(bookId: Int): Single<SubscribeIds> =
        coreStore.network.api.bookSubscription(bookId, true)
            .map { SubscribeIds(it.chapterIds.toList(), 0L, it.entire) }

    /**
     * Built from a Single, so this stream emits at most once per call.
     */
    private fun BookDataRepository.observeSubscribeIds(bookId: Int): Observable<SubscribeIds> =
        getSubscribeIds(bookId).toObservable()

    /**
     * discount is applied as a percentage: point 100 with discount 80 gives a price of 80.
     */
    private fun BookDataRepository.getChapterPrice(bookId: Int, chapterId: Int): Single<SubscribeInfo> =
        coreStore.network.api.chapterSubscribeInfo(bookId, chapterId, true)
            .map { SubscribeInfo(chapterId = chapterId, originalPrice = it.point, price = it.point * it.discount / 100, status = it.status) }

    /** The chapter with its decrypted text and its neighbours. */
    private fun BookDataRepository.fetchChapter(bookId: Int, chapterId: Int, silent: Boolean, writeLog: Boolean): Single<ChapterDetail> =
        coreStore.network.getChapterNew(false, "read", silent, bookId, chapterId)
            .map { model ->
                val chapter = (model as ChapterDetailNewModel).chapter
                // Status 1: the reader may read the whole chapter (bought now or before).
                if (model.status == 1) subscribedIds.add(chapter.id)
                // Null content becomes an empty string, and neighbour links exist only for ids
                // above 0; the next link carries its vip flag.
                ChapterDetail(
                    id = chapter.id,
                    bookId = chapter.bookId,
                    name = chapter.title,
                    content = chapter.content.orEmpty(),
                    vip = chapter.vip,
                    price = chapter.price,
                    prevChapter = chapter.prevId.takeIf { it > 0 }?.let { ChapterDetail.Link(it) },
                    nextChapter = chapter.nextId.takeIf { it > 0 }?.let { ChapterDetail.Link(it, vip = chapter.nextVip) },
                )
            }

    /**
     * Items that are not DomainItem are dropped from each emitted list.
     */
    private fun BookmarkDataRepository.observeBookmarks(bookId: Int, userId: Int): Flowable<List<DomainItem>> =
        (rxBookmarks(bookId, userId) as Flowable<*>).map { (it as List<*>).filterIsInstance<DomainItem>() }

    private fun BookmarkDataRepository.getChapterBookmarks(chapterId: Int, bookId: Int, userId: Int): List<DomainItem> =
        getBookmarks(chapterId, bookId, userId).filterIsInstance<DomainItem>()
}
