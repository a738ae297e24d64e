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

class ShelfViewModel(
    userRepository: UserDataRepository,
    private val bookRepository: BookDataRepository,
    private val benefitsRepository: BenefitsDataRepository
) : BaseViewModel() {

    private val loadSubject = c_2<Int>()
    val error: c_2<Throwable> = e_2.k("create(...)")
    val settings: BookShelfDataRepository = StoreProvider.createLibraryRepository()
    /**
     * Holds mixed entry types, so readers must check for BookLibrary before casting.
     */
    val bookList = ArrayList<Any>()
    val selectedBookIds: ArrayList<Int> = ArrayList()

    private val resultSubject: f_2<Boolean> = e_2.l("create(...)")

    fun loadShelf() {

        if (StoreProvider.hasCachedItems()) {
            addDisposable(
                io.reactivex.internal.operators.single.d_2(
                    io.reactivex.internal.operators.single.h(
                        settings.getShelfGradeBook().subscribeOn(uf.e_2.c),
                        ErrorMapper(18),
                        null
                    ),
                    {
                    },
                    1
                ).f()
            )
        }

        val loadData = k0_2(
            bookRepository.getBookLibrary(),
            {
                // A true first flag means this emission replaces the shelf. Otherwise its items
                // are appended to what is already there.
                if (it.first) {
                    bookList.clear()
                }
                bookList.addAll(it.second)
                // A fresh value makes observers refresh even when the list size is unchanged
                loadSubject.onNext(Random.nextInt(1, 100000))
            },
            1
        ).g({

        }, {

        }, FlowableInternalHelper.RequestMax.INSTANCE)
        addDisposable(loadData)

        addDisposable(
            benefitsRepository.getActOperation(18)
                .g({

                }, {

                }, FlowableInternalHelper.RequestMax.INSTANCE)
        )
    }

    /**
     * Removes every BookLibrary entry whose id is in bookIds and leaves other entry types in
     * place. An empty bookIds removes nothing but still emits true on resultSubject.
     */
    fun deleteBook(vararg bookIds: Int) {
        addDisposable(
            io.reactivex.internal.operators.single.d_2(
                io.reactivex.internal.operators.single.d_2(
                    x_2.d(bookIds),
                    {
                        var i = 0
                        while (i < bookList.size) {
                            if (bookList[i] is BookLibrary) {
                                val id = (bookList[i] as BookLibrary).id
                                if (bookIds.contains(id)) {
                                    bookList.removeAt(i)
                                    // Step back because removeAt shifts the next entry into slot
                                    // i. Without this, the second of two adjacent matches would be
                                    // skipped and stay in the list.
                                    i--
                                }
                            }
                            i++
                        }
                        resultSubject.onNext(true)
                    },
                    1
                ).i(uf.e_2.c),
                {

                },
                1
            ).f()
        )
    }
}
