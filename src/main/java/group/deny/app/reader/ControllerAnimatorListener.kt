package group.deny.app.reader

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.dalnetec.chk.app.R

/**
 * Ends a controller hide animation: kind 1 removes the format menu, and both kinds remove the
 * overlay once neither the format menu nor the bars are shown.
 */
class ControllerAnimatorListener(private val view: PageControllerView2, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        val formatMenu = view.findViewById<View>(R.id.format_menu_view)
        if (kind == 1) formatMenu.visibility = View.GONE
        if (formatMenu.visibility != View.VISIBLE) view.visibility = View.GONE
    }
}
