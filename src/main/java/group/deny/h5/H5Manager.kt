package group.deny.h5

import com.elritix.data.AdsDataRepository
import com.elritix.data.database.DatabaseStore
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject

/**
 * The reader's H5 page manager: it follows the bookshelf's book ids and hands the reader the H5
 * page to show. No H5 page is served here, so [config] gives none and the reader clears its view.
 */
object H5Manager {
    lateinit var repository: AdsDataRepository

    /** The bookshelf, sent by the core store's bookshelf stream. */
    val subject: PublishSubject<DatabaseStore.ShelfBooks> = PublishSubject.create()
    val disposables = io.reactivex.disposables.a_2()
    var loadDisposable: Disposable? = null
    var reportDisposable: Disposable? = null
    var shelfBookIds: Set<Int> = emptySet()
        private set

    fun start() {
        disposables.b(subject.subscribe { shelf -> shelfBookIds = shelf.data.mapTo(mutableSetOf()) { it.book_id } })
    }

    fun config(): H5Config? = null

    class H5Config(val url: String, val percent: Int, val showRate: Int = 100, val scripts: List<String> = emptyList())
}
