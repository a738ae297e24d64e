package com.dalnetec.chk.app.ui.comment

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.DataRepository
import io.reactivex.subjects.BehaviorSubject

class CommentDataViewModel(
    private val targetId: Int,
    private val repository: DataRepository
) : BaseViewModel(0) {
    private val commentSubject = BehaviorSubject.create<Any>()
}
