/*
 * Handles the result of subscribing to a book. Empty status counts as success and reloads the
 * current chapter, while an error hides loading and toasts a message built from the error's code
 * and message.
 */
package group.deny.app.reader

import android.support.v4.media.session.a_2
import com.evbetor.app.util.ToastUtil
import resource.EmptyState
import resource.ErrorState
import resource.Resource

internal class ReaderActivityEnsureSubscribeSubscribeBookResult1(
    private val activity: ReaderActivity
) : (Resource<*>) -> Unit {

    override fun invoke(resource: Resource<*>) {
        val status = resource.status
        if (status == EmptyState) {
            val chapterId = activity.mCurrentChapterId
            if (activity.isControllerHidden()) {
                // The toast on the window's decor view is dismissed only while the controller is
                // hidden.
                ToastUtil.dismiss(activity.window.decorView)
            }
            activity.loadChapter(chapterId)
        } else if (status is ErrorState) {
            activity.setLoadingVisible(false)
            a_2.i(activity, status.message, status.code).let { message -> ToastUtil.show(activity, message) }
        }
    }

}
