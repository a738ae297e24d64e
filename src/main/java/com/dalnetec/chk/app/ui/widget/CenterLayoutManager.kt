/*
 * Horizontal, non-reversed linear layout manager that runs each smooth scroll through a new
 * CenterSmoothScroller aimed at the requested adapter position.
 */
package com.dalnetec.chk.app.ui.widget

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.banner.CenterSmoothScroller

class CenterLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {


    /**
     * This flag is fixed at false and is handed to every scroller this manager creates.
     */
    val snapToCenter = false

    override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int) {
        val linearSmoothScroller = CenterSmoothScroller(recyclerView.context, snapToCenter).apply {
            targetPosition = position
        }
        startSmoothScroll(linearSmoothScroller)
    }
}
