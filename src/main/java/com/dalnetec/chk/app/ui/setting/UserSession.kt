package com.dalnetec.chk.app.ui.setting

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import io.reactivex.subjects.c_2

/** View model of the auto-subscribe settings: the books with auto-subscribe, as the repository lists them. */
class UserSession(@JvmField val repository: BookDataRepository) : BaseViewModel() {

    @JvmField
    val subscriptions: c_2<Any> = c_2.create()

    val pendingSubscriptions: c_2<Any> get() = subscriptions
}
