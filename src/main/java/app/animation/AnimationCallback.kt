package app.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.dalnetec.chk.app.R

/**
 * End of the gift-sent effect on the book detail screen (kind 2) or the top-fans list (kind 3):
 * the effect's frame is hidden again.
 */
class AnimationCallback(private val target: Any, private val kind: Int) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        val frame: View? = when (target) {
            is Activity -> target.findViewById(R.id.gift_success_frame)
            is Fragment -> target.view?.findViewById(R.id.gift_success_frame)
            else -> null
        }
        frame?.visibility = View.GONE
    }
}
