package requests

import com.elritix.data.BookDataRepository
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import lf.x_2
import model.BookItem

/** Book loads that screens start on their own. */
object BookRequests {

    /** Book [bookId] from the local store, or from the server (then stored) when it is not there; runs on the io scheduler. */
    @JvmStatic
    fun getBook(repository: BookDataRepository, bookId: Int): x_2<BookItem> =
        x_2.of(Single.fromCallable { repository.coreStore.getBook(bookId) }.subscribeOn(Schedulers.io()))
}
