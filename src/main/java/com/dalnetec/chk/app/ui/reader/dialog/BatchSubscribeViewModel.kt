package com.dalnetec.chk.app.ui.reader.dialog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import pe.AudioChapter

/**
 * Batch subscribe dialog state: the book's catalog and the result of the last batch subscribe.
 */
class BatchSubscribeViewModel(@JvmField val repository: BookDataRepository) : BaseViewModel() {

    @JvmField var bookId: Int = 0

    @JvmField val chapters: BehaviorSubject<List<AudioChapter>> = BehaviorSubject.create()

    @JvmField val subscribeResult: PublishSubject<Boolean> = PublishSubject.create()
}
