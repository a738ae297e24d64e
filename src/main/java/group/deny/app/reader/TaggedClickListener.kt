/*
 * Handles clicks for three buttons chosen by mode: 0 confirms a batch subscribe, 1 closes the
 * batch subscribe fragment, and any other value confirms a DeleteMarkDialog. The subscribe path
 * either sends the user to PayActivity or shows a loading dialog and runs an RxJava chain. That
 * chain calls the batch subscribe API, then runs BatchDeleteTask, and reports the outcome through
 * the view model's subscribeSuccess or subscribeError. Every branch ends with the analytics
 * click-tracking call.
 */
package group.deny.app.reader

import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.payment.PayActivity
import android.content.Intent
import credentials.resolvedError
import io.reactivex.Completable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import com.dalnetec.chk.app.view.LoadingDialog
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.CompletableTransformer
import com.elritix.data.BatchDeleteTask
import com.elritix.data.network.request.ChapterBatchModel

class TaggedClickListener(
    val target: View.OnCreateContextMenuListener,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as BatchSubscribeFragment
                // 100 is the request code that comes back with the PayActivity result to this
                // fragment.
                if (fragment.needsPayment) {
                    fragment.startActivityForResult(
                        Intent(fragment.requireContext(), PayActivity::class.java).putExtra("source_page", "reader"),
                        100
                    )
                } else {
                    val adapter = fragment.adapter
                    val item = adapter.getItem(adapter.selectedPosition)
                    if (item != null) {
                        // Any earlier dialog is dismissed before it is replaced, so only one stays
                        // on screen.
                        fragment.loadingDialog?.dismiss()
                        fragment.loadingDialog = LoadingDialog(fragment.requireContext()).apply {
                            message = fragment.getString(R.string.loading_text_batch_subscribe)
                        }
                        fragment.loadingDialog?.setCanceledOnTouchOutside(false)
                        fragment.loadingDialog?.show()
                        // A null chapterIds value is treated as an empty list.
                        val viewModel = fragment.viewModel
                        // Subscribes the first item.count chapters of the book in one request
                        val ids = (viewModel.chapterIds.value ?: emptyList())
                            .subList(0, item.count).toIntArray()
                        val repository = viewModel.repository
                        val bookId = viewModel.bookId
                        val model = ChapterBatchModel(bookId, ids, true, 1)
                        // ignoreElement drops the API response, so BatchDeleteTask runs only after
                        // the request completes without error.
                        val saved = repository.store.remote.api.batchSubscribe(model).ignoreElement()
                            .andThen(Completable.fromAction(BatchDeleteTask(repository, bookId, ids)))
                        // Errors from either step are reduced to a code and description pair.
                        val errorHandler = Consumer<Throwable> { e -> e.resolvedError().let { viewModel.subscribeError.onNext(Pair(it.code, it.desc)) } }
                        // The success Action and the error Consumer are attached, and the
                        // resulting disposable is handed to the view model to hold.
                        viewModel.addDisposable(
                            CompletableTransformer.applySchedulers(saved)
                                .d(Action { viewModel.subscribeSuccess.onNext(ids) })
                                .e(errorHandler)
                                .f()
                        )
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                val fragment = target as BatchSubscribeFragment
                val listener = fragment.readerHolder
                if (listener != null) {
                    val activity = listener.c as ReaderActivity
                    // When no chapter is readable, the activity is closed along with the fragment.
                    if (!activity.hasReadableChapter()) {
                        activity.finish()
                    }
                }
                fragment.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                val dialog = target as DeleteMarkDialog
                // The confirm callback runs before the dialog closes.
                dialog.onPositive.invoke()
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
