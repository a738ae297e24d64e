/*
 * Loads and deletes messages through the repository and publishes the results on subjects rather
 * than returning them. requestMessageList pairs a message list with a second list fetched only on
 * the first page, builds MessageTabs whose hasNew flags come from unread status, and emits the
 * Resource on dataSubject. delMessage sends the ids for batch deletion and reports through
 * delMessageSubject. Each subscription is registered with addDisposable.
 */
package com.dalnetec.chk.app.ui.message

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import functions.ErrorMapper
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.internal.operators.single.h
import resource.Resource
import model.MessageItem
import model.MessageTabs
import oe.Benefits

class MessageViewModel(val repository: UserDataRepository) : BaseViewModel(0) {
    /**
     * Passed to newMessageList as its first argument and used as the first tab's id; the second
     * list is fetched only while it is 1 and offset is 0.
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

    fun requestMessageList(offset: Int) {
        // The system tab's first page also looks at the event tab's first page, for its badge.
        val events: Single<List<MessageItem>> = if (pageNumber == 1 && offset == 0) repository.newMessageList(2, 0) else Single.just(emptyList())
        // zip emits once both lists arrive; a failure in either fails the whole request.
        val messages = Single.zip(repository.newMessageList(pageNumber, offset), events,
            BiFunction<List<MessageItem>, List<MessageItem>, Pair<List<MessageItem>, List<MessageItem>>> { list, news -> list to news })
        val mapped = io.reactivex.internal.operators.single.e_2(
            messages,
            LambdaConsumer(5) {
                val (list, news) = it as Pair<List<MessageItem>, List<MessageItem>>
                // A tab has news while it holds unread messages.
                val tabs = listOf(MessageTabs.Tab(pageNumber, hasNew = list.any { m -> m.status == "unread" }),
                    MessageTabs.Tab(2, hasNew = news.any { m -> m.status == "unread" }))
                // Only the first list becomes the Resource's messages; the second feeds just its
                // tab flag.
                Resource(MessageTabs(tabs, list.toMutableList()))
            },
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
