package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.AccountDataRepository
import io.reactivex.subjects.PublishSubject

/**
 * The log of one batch purchase. Offsets put on requestSubject load pages; each page, or
 * SubscribeRecordSingleton.INSTANCE for a failure, comes out on resultSubject.
 */
class BatchSubscribeLogViewModel(
    val bookId: Int,
    val batchId: Int,
    val repository: AccountDataRepository
) : BaseViewModel() {

    val requestSubject: PublishSubject<Int> = PublishSubject.create()

    val resultSubject: PublishSubject<Any> = PublishSubject.create()
}
