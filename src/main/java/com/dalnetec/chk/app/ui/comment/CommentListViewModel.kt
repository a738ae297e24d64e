/*
 * Backs a comment list for one book. Paged list requests and vote clicks run through the comment
 * repository. Each outcome is wrapped in a Resource (success or error) and pushed on a subject
 * that the screen observes. Both the vote stream and every list request are held in one
 * CompositeDisposable, which is disposed when the model is cleared.
 */
package com.dalnetec.chk.app.ui.comment

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import com.evbetor.app.injection.StoreProvider
import com.elritix.data.comment.CommentDataRepository
import resource.Resource
import java.util.concurrent.TimeUnit

class CommentListViewModel(private val bookId: Int) : ViewModel() {
    private val commentRepository = CommentDataRepository(StoreProvider.commentStore)

    /**
     * commentListSubject and loadMoreSubject are BehaviorSubjects, so a subscriber that arrives
     * late still gets the last result. The vote subjects are PublishSubjects, so a vote state
     * reaches only the subscribers present when it is emitted.
     */
    val commentListSubject = BehaviorSubject.create<Any>()
    val loadMoreSubject = BehaviorSubject.create<Any>()
    val voteClickSubject = PublishSubject.create<Any>()
    val voteStateSubject = PublishSubject.create<Any>()
    val commentDeletedSubject = BehaviorSubject.create<Any>()
    private val dataChangedSubject = BehaviorSubject.create<Any>()

    private val disposables = CompositeDisposable()

    init {
        // Only the first value reaching dataChangedSubject is forwarded to commentListSubject, and
        // every later one is ignored.
        dataChangedSubject.hide()
            .firstOrError()
            .doOnSuccess(ReactiveFunctionAdapter(4) { commentListSubject.onNext(it!!) })
            .subscribe()

        // A click arriving within 400 ms of the last one let through is dropped. A failed like
        // becomes Resource.error instead of an error signal, so one failure does not end the click
        // stream. flatMapSingle lets replies come back in any order.
        disposables.add(
            voteClickSubject.hide()
                .throttleFirst(400L, TimeUnit.MILLISECONDS)
                .flatMapSingle { id ->
                    commentRepository.submitCommentLike(id as Int).map { Resource.success<Int?>(id) }
                        .onErrorReturn { Resource.error(it) }
                }
                .doOnNext(ReactiveFunctionAdapter(0) { voteStateSubject.onNext(it!!) })
                .subscribe()
        )
    }

    /**
     * page is a count of rows already shown, rounded up to a page number, so 16 rows asks for page
     * 3. Type 0 results go to loadMoreSubject, and every other type goes to commentListSubject.
     */
    fun requestCommentList(page: Int, type: Int) {
        val comments = if (type == 0) {
            commentRepository.listRecommendComments(bookId, 0, (page + PAGE_SIZE - 1) / PAGE_SIZE + 1)
        } else {
            commentRepository.listLatestComments(bookId, 0, PAGE_SIZE, (page + PAGE_SIZE - 1) / PAGE_SIZE + 1, null)
        }
        val disposable = comments
            .map(ReactiveFunctionAdapter(1) { Resource.success(it) })
            .onErrorReturn { Resource.error<Any?>(it) }
            .subscribe(
                ReactiveFunctionAdapter(2) {
                    if (type == 0) loadMoreSubject.onNext(it!!) else commentListSubject.onNext(it!!)
                },
                ReactiveFunctionAdapter(3) { }
            )
        disposables.add(disposable)
    }

    private companion object {
        /**
         * Rows a page holds. The screens ask by the number of rows shown: 0 asks for page 1, 15 for
         * page 2; a count past a part-filled page (say 3) asks for the page after it, which comes
         * back empty and ends the list.
         */
        const val PAGE_SIZE = 15
    }

    /**
     * Once this runs, replies to pending requests are no longer delivered to the subjects.
     */
    override fun onCleared() {
        disposables.dispose()
    }
}
