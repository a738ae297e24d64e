/*
 * Holds a repository plus book and chapter ids, and two subjects created at construction. User and
 * subscription info values are pushed into these subjects through onNext.
 */
package com.dalnetec.chk.app.ui.dialog

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.c_2
import io.reactivex.subjects.f_2
import model.SubscribeInfo
import model.UserInfo

class SubscribeViewModel(
    @JvmField val repository: UserDataRepository,
    @JvmField internal val bookId: Int,
    @JvmField val chapterId: Int
) : BaseViewModel(0) {
    @JvmField val userInfoSubject: c_2<UserInfo> = c_2.create()
    @JvmField val subscribeInfoSubject: f_2<SubscribeInfo> = f_2.create()

}
