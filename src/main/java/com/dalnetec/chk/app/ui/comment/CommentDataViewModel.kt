/*
 * Keeps a book id and a repository together with a BehaviorSubject, which hands its latest
 * BookItem to each new subscriber.
 */
package com.dalnetec.chk.app.ui.comment

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.BookDataRepository
import model.BookItem
import io.reactivex.subjects.BehaviorSubject

class CommentDataViewModel(
    val bookId: Int,
    val repository: BookDataRepository
) : BaseViewModel(0) {
    val commentSubject = BehaviorSubject.create<BookItem>()
}
