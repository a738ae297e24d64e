package com.dalnetec.chk.app.ui.message

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import functions.ErrorMapper
import io.reactivex.internal.operators.single.h
import resource.Resource
import model.MessageItem
import model.MessageTabs
import oe.Benefits

class MessageViewModel(val repository: UserDataRepository) : BaseViewModel(0) {
    /**
     * pageNumber is never changed in this class; paging goes by offset alone.
     */
    var pageNumber: Int = 1
    val dataSubject: io.reactivex.subjects.c_2<Resource<*>> =
        androidx.work.impl.e_2.k("create(...)")
    val stateSubject: io.reactivex.subjects.c_2<Boolean> =
        androidx.work.impl.e_2.k("create(...)")
    /** The outcome of each delete: code 200 on success, else the error's code and description. */
    val delMessageSubject: io.reactivex.subjects.c_2<Benefits> =
        androidx.work.impl.e_2.k("create(...)")

    /** Drops the requests still running, before a reload. */
    fun prepare() = clear()

    fun delMessage(ids: IntArray) {
        addDisposable(
            repository.batchDeleteMessageList(ids)
                .map { Benefits(200, "") }
                .subscribe(DelMessageSuccessSubscriber(this)::invoke, DelMessageErrorSubscriber(this)::invoke)
        )
    }

    /**
     * Each result is wrapped as a Resource and pushed to dataSubject. Offset 0 reloads from the
     * start.
     */
    fun requestMessageList(offset: Int) {
        val messages = repository.newMessageList(pageNumber, offset)
        val mapped = io.reactivex.internal.operators.single.e_2(
            messages,
            LambdaConsumer(5) { Resource(MessageTabs(messages = (it as List<MessageItem>).toMutableList())) },
            2
        )
        val recovered = h(mapped, ErrorMapper(28), null)
        addDisposable(
            io.reactivex.internal.operators.single.d_2(
                recovered,
                LambdaConsumer(6) { dataSubject.onNext(it as Resource<*>) },
                1
            ).subscribe()
        )
    }
}
