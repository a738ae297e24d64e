/*
 * Handles taps on a SubscribeDialog's two buttons. Index 0 opens the payment screen when the
 * balance is below the price. Otherwise it passes the checkbox state to the reader, then either
 * buys the whole book or loads the chapter, and dismisses. Any other index loads the chapter
 * through loadAd. The dialog's logger carries the ReaderActivity and the SubscribeInfo; when it is
 * null, the reader work is skipped but the dialog is still dismissed.
 */
package com.dalnetec.chk.app.ui.dialog

import com.sensor.app.analytics.Analytics
import android.view.View
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.common.transform.CompletableTransformer
import com.elritix.data.RecordDeleteTask
import com.elritix.data.network.request.ChapterBatchModel
import com.dalnetec.chk.app.ui.payment.PayActivity
import group.deny.app.reader.ReaderActivity
import group.deny.app.reader.ReaderRunnable2
import model.SubscribeInfo

class UnlockDialogClickListener(
    private val dialog: SubscribeDialog,
    private val index: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            INDEX_CANCEL -> {
                // With balance below price, the low balance is recorded and the top-up store opens;
                // the dialog stays open.
                if (dialog.balance < dialog.price) {
                    Analytics.track(
                        dialog.context, true,
                        "${dialog.bookId}", "other",
                        null, null
                    )
                    dialog.context.startActivity(PayActivity.createIntent(dialog.context, origin = "other"))
                } else {
                    val listener = dialog.logger
                    if (listener != null) {
                        val isAutoSub = dialog.checkBox.isChecked
                        val isBookSub = dialog.isBookSubscription
                        // These casts throw ClassCastException if the logger holds other types.
                        val activity = listener.b as ReaderActivity
                        // The auto-subscribe choice is pushed before both the book purchase and
                        // the chapter load.
                        activity.mViewModel.autoSubscribeSubject.onNext(isAutoSub)
                        val info = listener.c_4 as SubscribeInfo
                        if (isBookSub) {
                            // The target chapter is recorded and the loading indicator shown
                            // before the purchase request starts.
                            activity.mCurrentChapterId = info.chapterId
                            activity.setLoadingVisible(true)
                            val viewModel = activity.mViewModel
                            val bookRepository = viewModel.bookRepository
                            var bookId: Int = viewModel.bookId
                            val remote = bookRepository.store.remote
                            val model = ChapterBatchModel(bookId, intArrayOf(1), true)
                            // The response body is dropped by ignoreElement; only completion
                            // matters, and RecordDeleteTask then runs for this book.
                            val completable = remote.api.batchPay(model)
                                .ignoreElement()
                                .doOnComplete(RecordDeleteTask(bookRepository, bookId, 0))
                            val disposable =
                                CompletableTransformer.applySchedulers(completable)
                                    .d(ReaderRunnable2(viewModel, 1))
                                    .f()
                            // Registering the disposable with the view model ties the request's
                            // lifetime to it.
                            viewModel.addDisposable(disposable)
                        } else {
                            val chapterId = info.chapterId
                            // The system UI is hidden again only if the reader controls are
                            // already hidden, so visible controls stay usable.
                            if (activity.isControllerHidden()) {
                                ToastUtil.hideSystemUi(activity.window.decorView)
                            }
                            activity.loadChapter(chapterId)
                        }
                    }
                    dialog.dismiss()
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
            else -> {
                val listener = dialog.logger
                if (listener != null) {
                    val chapterId = (listener.c_4 as SubscribeInfo).chapterId
                    val activity = listener.b as ReaderActivity
                    // The chapter is loaded with the flag set to true, then the loading indicator
                    // is hidden right away.
                    activity.loadAd(chapterId, true)
                    activity.setLoadingVisible(false)
                }
                dialog.dismiss()
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        }
    }

    companion object {
        /**
         * Any index other than this one takes the loadAd branch.
         */
        private const val INDEX_CANCEL = 0
    }
}
