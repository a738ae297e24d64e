/*
 * This view model holds the repository that DeferredAction kind 0 reaches, and a subject of
 * PageParams fed by RequestDataSubscriber.
 */
package com.dalnetec.chk.app

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.useraction.UserActionDialogDataRepository

class BaseFragmentViewModel(val repository: UserActionDialogDataRepository) : BaseViewModel(0) {
    val subject: io.reactivex.subjects.f_2<PageParams> = androidx.work.impl.e_2.l("create(...)")
}
