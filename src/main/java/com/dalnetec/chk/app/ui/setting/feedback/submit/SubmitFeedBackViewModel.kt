/*
 * Holds the repository used to post feedback and a subject that PostFeedAction signals with Unit
 * after a successful post.
 */
package com.dalnetec.chk.app.ui.setting.feedback.submit

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

class SubmitFeedBackViewModel(val repository: UserDataRepository) : BaseViewModel(1) {
    val subject: Subject<Unit> = PublishSubject.create()
}
