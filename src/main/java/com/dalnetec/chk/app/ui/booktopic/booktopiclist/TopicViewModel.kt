/*
 * Holds a topic list's state. Each value pushed to refreshSubject starts a load through
 * TopicStateLoader, and its results are republished on resultSubject.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import com.elritix.data.RecommendDataRepository

import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import io.reactivex.subjects.UnicastSubject

class TopicViewModel(val topicId: Int, val bookRepo: BookDataRepository, val repo: RecommendDataRepository) : BaseViewModel() {

    val resultSubject: Subject<TopicListItemBase> = PublishSubject.create()
    val actionSubject: Subject<Int> = PublishSubject.create()
    val shelfSubject get() = actionSubject
    /**
     * Unicast, so only the subscription made in init can observe it, and a second subscriber gets
     * an error.
     */
    val refreshSubject: Subject<Int> = UnicastSubject.create()

    init {
        // switchMapSingle drops an unfinished load when a newer refresh arrives.
        refreshSubject
                .switchMapSingle { TopicStateLoader(this).invoke(it) }
                .doOnNext { resultSubject.onNext(it) }
                .apply { addDisposable(subscribe()) }
    }

}
