/*
 * Handles clicks on the bookshelf header controls, choosing the action by type: 0 clicks mEditor,
 * 1 opens SearchActivity, 2 switches the current page's select mode, and any other value flips
 * between list and grid layouts. Types 2 and above act on the page from
 * getFragmentAt(currentPage). They back out, unchecking their control, when that page has no
 * books. Every path reports the click to SensorsDataAutoTrackHelper before returning.
 */
package com.dalnetec.chk.app.ui.bookshelf

import android.content.Intent
import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookshelf.shelf.ShelfFragment
import com.dalnetec.chk.app.ui.search.SearchActivity
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BookShelfClickListener(
    private val fragment: BookshelfFragment,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                fragment.mEditor.performClick()
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            1 -> {
                fragment.requireContext()
                    .startActivity(Intent(fragment.requireContext(), SearchActivity::class.java))
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            2 -> {
                if (fragment.getFragmentAt(fragment.currentPage).mAdapter.data.size == 0) {
                    fragment.mEditor.setChecked(false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                val absSelectFragment = fragment.getFragmentAt(
                    fragment.currentPage
                )
                // Only ShelfFragment pages are checked for an empty editBookHashSet; in that case
                // a toast is shown and select mode is not entered.
                if (absSelectFragment is ShelfFragment && absSelectFragment.mViewModel
                        .editBookHashSet.isEmpty()
                ) {
                    ToastUtil.showToast(
                        fragment.requireContext(), fragment.getString
                            (R.string.book_shelf_book_manager_empty)
                    )
                    fragment.mEditor.setChecked(false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // Select mode follows mEditor's checked state at the time of the click, so an
                // unchecked editor leaves select mode.
                fragment.getFragmentAt(fragment.currentPage)
                    .setSelectMode(fragment.mEditor.isChecked)
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
            else -> {
                if (fragment.getFragmentAt(fragment.currentPage).mAdapter.data.size == 0) {
                    fragment.listMode.setChecked(false)
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }
                // listMode is toggled before its state is read: checked gives viewMode 1 with the
                // linear manager, and unchecked gives 2 with the three-column grid.
                fragment.listMode.toggle()
                val absSelectFragment =
                    fragment.getFragmentAt(fragment.currentPage)
                if (fragment.listMode.isChecked) {
                    absSelectFragment.viewMode = 1
                    absSelectFragment.mRecyclerView
                        .setLayoutManager(absSelectFragment.mListManager)
                    absSelectFragment.mAdapter.setDisplayMode(1)
                } else {
                    absSelectFragment.viewMode = 2
                    absSelectFragment.mRecyclerView
                        .setLayoutManager(absSelectFragment.mGridManager)
                    absSelectFragment.mAdapter.setDisplayMode(2)
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view)
            }
        }
    }
}
