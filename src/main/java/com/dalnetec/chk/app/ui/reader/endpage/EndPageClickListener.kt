/*
 * Dispatches taps on the end-of-book screen by the action code fixed at construction: praise the
 * book, go back, comment, open the home recommend tab, reopen the current book in the reader, or
 * show the next book. Praise and comment both check StoreProvider.getUserId() and send signed-out
 * users to LoginActivity instead. PraiseAction and EndPageViewModelPriseSubscribe2 are the two
 * callbacks handed to the praise request chain, and both push text to the view model's
 * priseMessageSubject. Every tap is reported to SensorsDataAutoTrackHelper after its branch runs.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import android.content.Intent
import android.view.View
import com.dalnetec.chk.app.DeferredAction
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.bookdetail.CommentDialog
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.SchedulerComposer
import group.deny.app.reader.ReaderActivity

class EndPageClickListener(private val activity: EndPageActivity, private val actionType: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        with(activity) {
            // Codes 0 to 4 have fixed meanings; any other value, such as 5, falls through to
            // showNextBook().
            when (actionType) {
                0 -> viewModel.apply {
                    // Praising needs a signed-in user; without one, the login screen opens instead.
                    if (StoreProvider.getUserId() > 0) {
                        // only the completion of the request matters, its result is dropped
                        val completable = io.reactivex.internal.operators.completable.d_2(bookRepo.store.remote.service.priseBook(bookId, 10), 2)
                        // priseBook is called with the book id and the number 10, and the chain is
                        // registered through the view model's addDisposable.
                        addDisposable(SchedulerComposer.compose(completable)
                                .d(PraiseAction(this))
                                .e(FunctionCallbackWrapper(8, EndPageViewModelPriseSubscribe2(this)))
                                .f())
                    } else {
                        LoginActivity.start(this@with)
                    }
                }
                1 -> onBackPressed()
                2 -> viewModel.apply {
                    // Inside the dialog's apply block, a bare bookId would mean the dialog's own
                    // property, so the activity's value is reached through this@with.
                    if (StoreProvider.getUserId() > 0) CommentDialog(this@with).apply { this.bookId = this@with.bookId }.show()
                    else LoginActivity.start(this@with)
                }
                // The action is limited to this app's own package; CLEAR_TOP removes activities
                // above an existing matching instance, and "recommend" is passed under the "tab"
                // extra.
                3 -> startActivity(Intent("open.page.HOME").apply {
                    `package` = this@with.packageName
                    addCategory(Intent.CATEGORY_DEFAULT)
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    putExtra("tab", "recommend")
                })
                // Does nothing when currentBook is null; otherwise it registers a DeferredAction
                // for the book id with 1 and opens the reader at the book's chapter and position
                // with the label "reader_end".
                4 -> {
                    val book = currentBook
                    if (book != null) {
                        val viewModel = this@with.viewModel
                        viewModel.addDisposable(io.reactivex.internal.operators.completable.d_2(DeferredAction(viewModel, book.id, 1), 1)
                                .h(uf.e_2.c)
                                .f())
                        ReaderActivity.launch(this, book.id, book.chapterId, book.chapterPosition, "reader_end", null)
                    }
                }
                else -> showNextBook()
            }
        }
        // Runs after every branch, including those that start another activity.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
