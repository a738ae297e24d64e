package com.dalnetec.chk.app.ui.booktopic

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.RecommendDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

/** Book lists by page: each page asked on [offsetSubject] comes back mapped on [selectionSubject]. */
class BookTopicViewModel(val repository: RecommendDataRepository) : BaseViewModel() {
    val offsetSubject: PublishSubject<Int> = PublishSubject.create()
    val selectionSubject: BehaviorSubject<BookTopicItemBase> = BehaviorSubject.create()

    init {
        observerBookSelection()
    }

    private fun observerBookSelection() {
        addDisposable(
            offsetSubject.switchMapSingle { BookTopicSelectionMapper(this).invoke(it) }
                .subscribe { BookTopicSelectionConsumer(this).invoke(it) }
        )
    }

    /** Drops requests in flight and listens for pages again. */
    fun reset() {
        clear()
        observerBookSelection()
    }
}
