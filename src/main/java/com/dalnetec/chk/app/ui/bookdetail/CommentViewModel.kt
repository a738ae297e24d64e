package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.comment.CommentDataRepository

class CommentViewModel(commentRepo: CommentDataRepository) : BaseViewModel(0) {

    val commentRepo = commentRepo

    /**
     * CommentDialog listens here, and each emission closes the dialog.
     */
    val subject = io.reactivex.subjects.f_2.create<Any>()
}
