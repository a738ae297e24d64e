package group.deny.app.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/**
 * Ends the reader's mission toast animation: kind 1 hides the toast three seconds after it has
 * faded in, any other kind hides it at once.
 */
class ReaderAnimatorListener(private val activity: ReaderActivity, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        animation.removeListener(this)
        val toast = activity.mMissionToastView
        if (kind == 1) {
            toast.postDelayed({ toast.visibility = View.GONE }, 3000L)
        } else {
            toast.visibility = View.GONE
        }
    }
}
