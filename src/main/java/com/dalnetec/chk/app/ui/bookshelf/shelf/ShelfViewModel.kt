/*
 * Holds the bookshelf page's state and builds its rows from two sources: the user's own shelf
 * books from the book repository and, for signed-in users, recommended grade books from the shelf
 * store. loadShelf starts up to three subscriptions. Two of them write into bookList through
 * showRows, which keeps own rows ahead of recommended ones and publishes a copy on
 * bookshelfSubject. Each source rebuilds only its own half and keeps the other half already in
 * bookList, so the two can arrive in either order. removeBooks tells the library store first, then
 * deleteBook drops the matching rows and republishes.
 */
package com.dalnetec.chk.app.ui.bookshelf.shelf

import androidx.work.impl.e_2
import com.dalnetec.chk.app.ui.BaseViewModel
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookShelfDataRepository
import com.elritix.data.UserDataRepository
import functions.ErrorMapper
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.internal.operators.flowable.k0_2
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import java.util.ArrayList
import kotlin.random.Random
import lf.x_2
import com.elritix.domain.model.ActOperation
import domain.ShelfGradeBook
import model.Book
import model.Book2
import model.BookItem
import pe.DomainChapter

class ShelfViewModel(
    userRepository: UserDataRepository,
    private val bookRepository: BookDataRepository,
    private val benefitsRepository: BenefitsDataRepository
) : BaseViewModel() {

    private val loadSubject = c_2<Int>()
    val error: c_2<Throwable> = e_2.k("create(...)")
    val settings: BookShelfDataRepository = StoreProvider.createLibraryRepository()
    /**
     * Typed as Any, but showRows only ever adds Book rows, which is what lets books cast it;
     * deleteBook still checks each element's type before reading its id.
     */
    val bookList = ArrayList<Any>()
    val selectedBookIds: ArrayList<Int> = ArrayList()

    /**
     * Only deleteBook pushes to this, always with true, whether or not any row matched.
     */
    private val resultSubject: f_2<Boolean> = e_2.l("create(...)")

    /** The shelf rows the page shows: the user's books, then the recommended ones. */
    val bookshelfSubject: c_2<List<Book>> = e_2.k("create(...)")
    val actOperationSubject: c_2<List<ActOperation>> = e_2.k("create(...)")
    /**
     * Gets the raw grade list (empty when null) just before the rows are rebuilt from it.
     */
    val libGradeBookSubject: c_2<List<ShelfGradeBook>> = e_2.k("create(...)")

    /** The shelf store (recommendations, dislikes) under the name the dialogs read it by. */
    val repository: BookShelfDataRepository get() = settings

    /** The shown rows, by the name the dialogs read them by. */
    @Suppress("UNCHECKED_CAST")
    val books: MutableList<Book> get() = bookList as MutableList<Book>

    /** Ids of the user's own shelf books: the rows that select mode can edit. */
    val editBookHashSet: Set<Int> get() = books.filter { !it.shelfInfo.isRecommend }.map { it.bookInfo.id }.toHashSet()

    /**
     * Ids go to the library store one by one before any row is removed from the page.
     */
    fun removeBooks(vararg bookIds: Int) {
        bookIds.forEach { bookRepository.removeFromLibrary(it) }
        deleteBook(*bookIds)
    }

    /** Puts the user's rows before the recommended ones and shows them. */
    private fun showRows(own: List<Book>, recommended: List<Book>) {
        bookList.clear()
        bookList.addAll(own)
        bookList.addAll(recommended)
        // A copy is sent, so later clears and adds on bookList do not change a list an observer
        // already holds.
        bookshelfSubject.onNext(books.toList())
    }

    fun loadShelf() {

        // Signed-out users get no grade request, so recommended rows come only from what bookList
        // already holds.
        if (StoreProvider.isSignedIn()) {
            addDisposable(
                io.reactivex.internal.operators.single.d_2(
                    io.reactivex.internal.operators.single.h(
                        settings.getShelfGradeBook().subscribeOn(uf.e_2.c),
                        ErrorMapper(18),
                        null
                    ),
                    { grades: List<ShelfGradeBook>? ->
                        libGradeBookSubject.onNext(grades ?: emptyList())
                        // Own rows are kept and the recommended half is replaced: with 3 own and 2
                        // recommended rows, a 4-grade emission gives 3 own then 4 recommended, and
                        // a null emission leaves only the 3 own.
                        showRows(books.filter { !it.shelfInfo.isRecommend }, (grades ?: emptyList()).map { gradeRow(it) })
                    },
                    1
                ).f()
            )
        }

        // Recommended rows are filtered out of bookList before it is cleared, so an own-shelf
        // update never drops the grade rows.
        val loadData = k0_2(
            bookRepository.getBookLibrary(),
            {
                // Each emission is the whole shelf; the recommended rows stay after it.
                showRows(it.map { row -> shelfRow(row) }, books.filter { book -> book.shelfInfo.isRecommend })
                // A fresh value makes observers refresh even when the list size is unchanged
                loadSubject.onNext(Random.nextInt(1, 100000))
            },
            1
        ).g({

        }, {

        }, FlowableInternalHelper.RequestMax.INSTANCE)
        addDisposable(loadData)

        addDisposable(
            benefitsRepository.requestActOperation(18)
                .subscribe({
                    // The error callback is empty, so a failed request leaves actOperationSubject
                    // without a new value.
                    actOperationSubject.onNext(it.operations)
                }, {

                })
        )
    }

    fun deleteBook(vararg bookIds: Int) {
        addDisposable(
            io.reactivex.internal.operators.single.d_2(
                io.reactivex.internal.operators.single.d_2(
                    x_2.d(bookIds),
                    {
                        // Removing in place shifts later rows left, so i is stepped back to
                        // recheck the same slot: rows [5,7,9] with ids {5,7} remove 5, recheck
                        // slot 0 and remove 7, then keep 9.
                        var i = 0
                        while (i < bookList.size) {
                            if (bookList[i] is Book) {
                                val id = (bookList[i] as Book).bookInfo.id
                                if (bookIds.contains(id)) {
                                    bookList.removeAt(i)
                                    i--
                                }
                            }
                            i++
                        }
                        resultSubject.onNext(true)
                        // Republished even when no id matched.
                        bookshelfSubject.onNext(books.toList())
                    },
                    1
                ).i(uf.e_2.c),
                {

                },
                1
            ).f()
        )
    }

    /** A shelf book (and where the reader stopped) as a shelf row. */
    private fun shelfRow(row: Book2) = Book(
        bookItem = row.book,
        chapter = DomainChapter(id = row.progress.chapterId, index = row.progress.chapterIndex, title = row.progress.chapterTitle),
        info = Book.Info(id = row.book.id, startChapterId = row.progress.chapterId),
        shelfInfo = Book.ShelfInfo(
            bookId = row.book.id, readProgress = row.progress.chapterIndex, lastReadChapter = row.progress.chapterTitle,
        ),
    )

    /** A recommended book as a shelf row, marked as recommended. */
    private fun gradeRow(grade: ShelfGradeBook) = Book(
        bookItem = BookItem(id = grade.id, name = grade.name, intro = grade.intro, cover = grade.cover, category = grade.category),
        chapter = DomainChapter(recommend = true),
        info = Book.Info(id = grade.id),
        shelfInfo = Book.ShelfInfo(bookId = grade.id, recommended = true, isRecommend = true, recommendText = grade.grade),
    )
}
