package group.deny.app.reader

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.network.request.ChapterBatchModel
import credentials.resolvedError
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import model.BatchSubscribeCount
import repository.BookRepositoryExt

/**
 * The batch subscribe sheet of the reader: the chapters still to buy from [chapterId] on, the
 * batch sizes on offer, the price of the picked size and the purchase itself.
 */
class SubscribeViewModel(
    val bookId: Int,
    val chapterId: Int,
    val type: Int,
    val repository: BookDataRepository,
    val userRepository: UserDataRepository,
) : BaseViewModel() {

    /** Ids of the chapters still to buy, in catalog order from the current chapter. */
    val schemeProvided: BehaviorSubject<List<Int>> = BehaviorSubject.create()

    val chapterIds: BehaviorSubject<List<Int>> get() = schemeProvided

    val canObserve: BehaviorSubject<List<BatchSubscribeCount>> = BehaviorSubject.create()

    /** Error code and message; -1 when the batch sizes could not be loaded. */
    val subscribeError: PublishSubject<Pair<Int, String>> = PublishSubject.create()

    val subscribeCount: PublishSubject<Int> = PublishSubject.create()

    val retrieveMeta: PublishSubject<BatchMeta> = PublishSubject.create()

    val subscribeSuccess: PublishSubject<IntArray> = PublishSubject.create()

    val subscribePressed = PressEvent()

    private val titles = mutableMapOf<Int, String>()

    private var selectedCount = 0

    init {
        addDisposable(subscribePressed.events.subscribe { subscribeChapters() })
    }

    /** The price of the next [count] chapters still to buy, and the chapters it spans. */
    class BatchMeta(
        val fromChapter: String,
        val toChapter: String,
        val originalPrice: Int,
        val discountPrice: Int,
        val specialBalance: Int,
    )

    /** A press of the subscribe button. */
    class PressEvent {
        val events: PublishSubject<Unit> = PublishSubject.create()

        fun call() = events.onNext(Unit)
    }

    fun BookDataRepository.getSubscribedChapterIds(bookId: Int): Single<List<Int>> =
        getSubscriptionChapterIds(bookId).map { subscription ->
            subscription.chapterIds.split(",").mapNotNull { it.trim().toIntOrNull() }
        }

    /** Ids of the book's chapters from the current one on; titles are kept for the sheet. */
    fun BookDataRepository.getChapterIds(bookId: Int, forceRefresh: Boolean): Single<List<Int>> =
        BookRepositoryExt.getChapters(this, bookId, 0, forceRefresh, Int.MAX_VALUE).map { chapters ->
            chapters.forEach { titles[it.id] = it.title }
            val start = chapters.indexOfFirst { it.id == chapterId }.coerceAtLeast(0)
            chapters.drop(start).map { it.id }
        }

    fun BookDataRepository.getBatchSubscribeCounts(): Single<List<BatchSubscribeCount>> = getBatchSubscribeCount()

    /** Prices the next [count] chapters still to buy and posts it to retrieveMeta. */
    fun loadBatchDetail(count: Int) {
        selectedCount = count
        val ids = (schemeProvided.value ?: emptyList()).take(count)
        if (ids.isEmpty()) return
        val discount = canObserve.value?.firstOrNull { it.count == count }?.discount ?: 100
        addDisposable(repository.getBatchSubscribeInfo(bookId, ids.toIntArray())
            .subscribeOn(Schedulers.io())
            .subscribe({ price ->
                val original = price.point
                retrieveMeta.onNext(BatchMeta(titles[ids.first()].orEmpty(), titles[ids.last()].orEmpty(), original, original * discount / 100, 0))
            }, { error ->
                val resolved = error.resolvedError()
                subscribeError.onNext(Pair(resolved.code, resolved.desc))
            }))
    }

    /** Buys the chapters of the selected batch size. */
    private fun subscribeChapters() {
        val ids = (schemeProvided.value ?: emptyList()).take(selectedCount).toIntArray()
        if (ids.isEmpty()) return
        addDisposable(repository.store.remote.api.batchSubscribe(ChapterBatchModel(bookId, ids, true, 1))
            .subscribeOn(Schedulers.io())
            .subscribe({
                schemeProvided.onNext((schemeProvided.value ?: emptyList()).drop(ids.size))
                subscribeSuccess.onNext(ids)
            }, { error ->
                val resolved = error.resolvedError()
                subscribeError.onNext(Pair(resolved.code, resolved.desc))
            }))
    }
}
