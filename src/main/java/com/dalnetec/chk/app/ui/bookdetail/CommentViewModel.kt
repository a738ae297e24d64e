/*
 * Posts a book comment through the repository and pushes the outcome into subject, which
 * CommentDialog observes.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.comment.CommentDataRepository
import result.CommentResult

class CommentViewModel(commentRepo: CommentDataRepository) : BaseViewModel(0) {

    val commentRepo = commentRepo

    val subject = io.reactivex.subjects.f_2.create<Any>()

    /** Posts the comment on the book, outside any chapter; the outcome goes to subject. */
    fun submitComment(bookId: Int, content: String) {
        // On success, a new CommentResult goes to the first helper; on failure, the throwable goes
        // to the second.
        addDisposable(
            commentRepo.postComment(0, content, bookId, null).subscribe(
                { _: Any -> CommentEditViewModelSubmitCommentDispose1(this).invoke(CommentResult()) },
                { CommentEditViewModelSubmitCommentDispose2(this).invoke(it) }
            )
        )
    }
}
