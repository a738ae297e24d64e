/*
 * Reacts to a subscription-info lookup. On success it opens a bottom-sheet subscribe dialog filled
 * with the book id, the chapter id and the returned info. On error it shows the error view if the
 * reader is not ready yet, hides loading and toasts a message built from the code and message.
 */
package group.deny.app.reader

import af.SubscribeError
import af.SubscribeResult
import af.SubscribeSuccess
import android.support.v4.media.session.a_2
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.dialog.SubscribeDialog
import com.google.android.gms.internal.measurement.e4_2
import com.evbetor.app.util.ToastUtil

internal class ReaderActivityEnsureSubscribeSubscriptionInfo1(
    private val activity: ReaderActivity
) : (SubscribeResult) -> Unit {

    override fun invoke(result: SubscribeResult) {
        when (result) {
            is SubscribeSuccess -> {
                val info = result.info

                // Batch subscribing is enabled unless the load mode is -1 or the info status is 4.
                // For example, mode 0 with status 3 enables it, and mode 0 with status 4 disables
                // it.
                val hasLast = activity.mLoadMode != -1 && info.status != 4
                val bookId = activity.mBookId
                val chapterId = info.chapterId
                SubscribeDialog(activity, R.style.BottomSheet).apply {
                    disposables = io.reactivex.disposables.a_2()
                    // Price and balance start at -1 and are not taken from the info here.
                    price = -1
                    balance = -1
                    batchEnabled = hasLast
                    this.bookId = bookId
                    this.chapterId = chapterId
                    subscribeInfo = info
                    this.logger = e4_2(activity, 8, info, false)
                }.apply {
                    // Cancelling the dialog goes to ReaderDialogCancelListener for this activity.
                    setOnCancelListener(ReaderDialogCancelListener(activity))
                }.show()
            }
            is SubscribeError -> {
                if (!activity.isReady()) {
                    activity.mStateHelper.showError()
                }
                activity.setLoadingVisible(false)

                result.run { a_2.i(activity, message, code) }.let { message -> ToastUtil.show(activity, message) }
            }
        }
    }

}
