/*
 * Loads the reading history from the book repository and deletes entries from it. Each resulting
 * subscription is kept through addDisposable. deleteReadLogBook wraps the ids in a Single and
 * attaches two handler steps to it, each given both the ids and this view model.
 */
package com.dalnetec.chk.app.ui.bookshelf.readlog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.dalnetec.chk.app.ui.bookdetail.index.FunctionConsumer
import com.elritix.data.BookDataRepository
import com.elritix.data.UserDataRepository
import io.reactivex.internal.operators.flowable.FlowableInternalHelper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ReadLogViewModel(val repository: BookDataRepository, userRepository: UserDataRepository) :
    BaseViewModel(0) {

    val selectedBookIds = androidx.work.impl.e_2.k<Any>("create(...)")

    val deleteResult = androidx.work.impl.e_2.k<Any>("create(...)")

    fun requestReadLogList() {
        // The fourth subscribe argument asks upstream for an unbounded number of items, so the
        // whole history is delivered.
        addDisposable(
            repository.getBookHistorys()
                .subscribe(
                    FunctionConsumer(20, `ReadLogViewModel$requestReadLogList$subscribe$1`(this)),
                    FunctionConsumer(21, `ReadLogViewModel$requestReadLogList$subscribe$2`.INSTANCE),
                    io.reactivex.internal.functions.b_2.c,
                    FlowableInternalHelper.RequestMax.INSTANCE
                )
        )
    }

    /**
     * The ids travel together as one array, so a single call deletes several books.
     */
    fun deleteReadLogBook(vararg bookIds: Int) {
        val single = Single.just(bookIds)
        val afterSuccess = io.reactivex.internal.operators.single.d_2(
            single,
            FunctionConsumer(18, `ReadLogViewModel$deleteReadLogBook$disposable$1`(bookIds, this)),
            1
        )
        addDisposable(
            io.reactivex.internal.operators.single.e_2(
                afterSuccess,
                FunctionConsumer(19, `ReadLogViewModel$deleteReadLogBook$disposable$2`(this, bookIds)),
                0
            )
                .i(Schedulers.io())
                .f()
        )
    }
}
