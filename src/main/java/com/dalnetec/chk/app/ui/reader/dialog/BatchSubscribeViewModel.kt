package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pe.AudioChapter

/**
 * Batch subscribe dialog state: the book's catalog and the result of the last batch subscribe.
 */
class BatchSubscribeViewModel(val repository: BookDataRepository) : BaseViewModel() {

    var bookId: Int = 0

    val chapters: BehaviorSubject<List<AudioChapter>> = BehaviorSubject.create()

    val subscribeResult: PublishSubject<Boolean> = PublishSubject.create()
}
