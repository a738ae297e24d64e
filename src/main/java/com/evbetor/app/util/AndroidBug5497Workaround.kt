/*
 * Keeps an activity's content child sized to the visible window area, so content is not left under
 * the soft keyboard. On each global layout pass, the listener reads the visible display frame.
 * When the frame's bottom has changed, it sets the child's height to that bottom and lays the
 * child out again.
 */
package com.evbetor.app.util

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout

class AndroidBug5497Workaround(activity: Activity) {
  var activity: Activity? = activity
  var contentView: ViewGroup?
  private var mChildOfContent: View?
  private var usableHeightPrevious = 0
  private val rect = Rect()
  var layoutParams: FrameLayout.LayoutParams?

  private val listener: () -> Unit = {
    contentView?.getWindowVisibleDisplayFrame(rect)
    val usableHeightNow = rect.bottom
    if (usableHeightNow != usableHeightPrevious) {
      // The new height is rect.bottom, not the frame height, so a frame from 80 to 1200 px gives
      // 1200. The previous-value check skips passes where nothing changed.
      layoutParams?.height = usableHeightNow
      mChildOfContent?.layout(rect.left, rect.top, rect.right, usableHeightNow)
      mChildOfContent?.requestLayout()
      usableHeightPrevious = usableHeightNow
    }
  }

  // A single wrapper instance, so that the listener added can be removed again
  private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener { listener() }

  init {
    // Throws if the child or its FrameLayout params are missing, so construct this only after
    // setContentView.
    val content = activity.findViewById<View>(android.R.id.content) as ViewGroup
    contentView = content
    mChildOfContent = content.getChildAt(0)
    layoutParams = mChildOfContent!!.layoutParams as FrameLayout.LayoutParams

  }

  private var treeObserver: ViewTreeObserver? = null

  fun removeLayoutListener() {
    if (treeObserver != null && treeObserver?.isAlive == true) {
      treeObserver?.removeOnGlobalLayoutListener(globalLayoutListener)
    }
  }

  /**
   * Each call adds the listener again, so calls should alternate with removeLayoutListener. A dead
   * observer is replaced by the child's current one.
   */
  fun addLayoutListener() {
    if (treeObserver == null || treeObserver?.isAlive == false) {
      treeObserver = mChildOfContent?.viewTreeObserver

    }
    treeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
  }
}
