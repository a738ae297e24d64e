/*
 * Handles pull-to-refresh and toolbar menu clicks for an ExternalWebFragment, working on its
 * binding. Refresh and the refresh menu item both reset the progress bar to zero, show it and
 * reload the web view. The more item opens the fragment's menu dialog.
 */
package com.dalnetec.chk.app.ui.common

import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.i3_2
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class WebFragmentActionListener(private val fragment: ExternalWebFragment) :
    i3_2, SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        with(fragment.binding!!) {
            webProgress.progress = 0
            webProgress.visibility = View.VISIBLE
            webView.reload()
            // The spinner is cleared at once, so the progress bar is the only loading sign during
            // the reload.
            webRefreshLayout.isRefreshing = false
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        with(fragment) {
            when (item.itemId) {
                R.id.web_action_refresh -> {
                    with(binding!!) {
                        webProgress.progress = 0
                        webProgress.visibility = View.VISIBLE
                        webView.reload()
                    }
                }
                R.id.web_action_more -> createMenuDialog().showWithManager(childFragmentManager)
            }
            SensorsDataAutoTrackHelper.trackMenuItem(item)
            // This returns true for every item, unknown ids included, so each click counts as
            // consumed.
            return true
        }
    }
}
