package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver

/**
 * Keeps the content of [activity] as tall as the visible window, so a full-screen page is not
 * hidden under the soft keyboard. The fragment adds [onLayoutChanged] to [observer] while shown.
 */
class GlobalLayoutFixer(activity: Activity) {
    var activity: Activity? = activity
    var contentView: View? = (activity.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
    var observer: ViewTreeObserver? = contentView?.viewTreeObserver

    private var usableHeightPrevious = 0
    private val rect = Rect()

    val onLayoutChanged: () -> Unit = {
        contentView?.let { view ->
            view.getWindowVisibleDisplayFrame(rect)
            val usableHeightNow = rect.bottom
            if (usableHeightNow != usableHeightPrevious) {
                view.layoutParams?.let { it.height = usableHeightNow }
                view.requestLayout()
                usableHeightPrevious = usableHeightNow
            }
        }
    }
}

/** A global-layout listener running [callback]; listeners with the same callback are equal, so one can remove another. */
class GlobalLayoutListener(val callback: () -> Unit, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() = callback()

    override fun equals(other: Any?) = other is GlobalLayoutListener && other.callback == callback

    override fun hashCode() = callback.hashCode()
}
