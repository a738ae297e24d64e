/*
 * Turns the reader's resource status into UI. Loading shows the state helper's loading view with a
 * book-info hint, and empty only hides the loading indicator. Errors branch on their code: some go
 * on to the adjacent chapter, one asks for confirmation, and the rest become an error view and a
 * toast.
 */
package group.deny.app.reader

import android.support.v4.media.session.a_2
import androidx.appcompat.app.AlertDialog
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import resource.EmptyState
import resource.ErrorState
import resource.LoadingState2
import resource.ResourceStatus

internal class ReaderActivityEnsureSubscribePageState1(
    private val activity: ReaderActivity
) : (ResourceStatus) -> Unit {

    override fun invoke(state: ResourceStatus) {
        when (state) {
            is LoadingState2 -> {
                activity.mStateHelper.setLoadingDesc(activity.getString(R.string.hint_request_book_info))
                activity.mStateHelper.showLoading()
            }
            is EmptyState -> {
                activity.setLoadingVisible(false)
            }
            is ErrorState -> {
                val code = state.code
                val message = state.message
                // 9006 first pushes false into autoSubscribeSubject and then loads the adjacent
                // chapter. 9008 only loads the adjacent chapter. 6003 shows the server message in
                // a dialog whose cancel and confirm buttons go to ReaderDialogClickListener with 1
                // and 2.
                when (code) {
                    9006 -> {
                        activity.mViewModel.autoSubscribeSubject.onNext(false)
                        activity.loadAdjacentChapter()
                    }
                    9008 -> {
                        activity.loadAdjacentChapter()
                    }
                    6003 -> {
                        val dialog = AlertDialog.Builder(activity)
                        dialog.setMessage(message)
                        dialog.setNegativeButton(
                            activity.getString(R.string.cancel),
                            ReaderDialogClickListener(activity, 1)
                        )
                        dialog.setPositiveButton(
                            activity.getString(R.string.confirm),
                            ReaderDialogClickListener(activity, 2)
                        )
                        dialog.create().show()
                    }
                    else -> {
                        activity.setLoadingVisible(false)
                        // The full error view replaces content only before the reader is ready.
                        // Afterwards the page already shown stays and only the toast appears.
                        if (!activity.isReady()) {
                            activity.mStateHelper.showError()
                        }
                        ToastUtil.show(activity, a_2.i(activity, message, code))
                    }
                }
            }
            else -> {

            }
        }
    }

}
