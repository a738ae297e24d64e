/*
 * Handles a tab click by moving the matching pager to the clicked index; type tells the listener
 * what mTarget is and how to cast it. Home store and message tabs reach their pager through the
 * target's view binding. Types 2 and 3 go to static helpers on their own classes. Any other type
 * is taken to be the reader activity.
 */
package com.dalnetec.chk.app.ui.bookstore

import android.view.View
import app.binding.MessageTabsBinding
import app.binding.RecommendBinding
import com.dalnetec.chk.app.ui.message.MessageFragment
import com.qiyukf.unicorn.ui.worksheet.WorkSheetAttachPreviewLayout
import com.qiyukf.unicorn.widget.FullPopupMenu
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import group.deny.app.reader.ReaderActivity

// type selects which kind of target the clicked tab belongs to
class TabClickListener(val index: Int, val type: Int, val mTarget: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> (mTarget as HomeStoreFragment).run {
                // checkNotNull throws IllegalStateException if the fragment's binding is null when
                // the click arrives.
                val layout: RecommendBinding = checkNotNull(binding)

                layout.recommendPager.currentItem = index
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            1 -> (mTarget as MessageFragment).run {
                val layout: MessageTabsBinding = checkNotNull(binding)

                layout.mesPager.currentItem = index
                // This clears the badge view on fragment.badge, the last title view that
                // TabAdapter built for messages.
                if (badge.badgeView != null) {
                    badge.badgeView = null
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
            2 -> WorkSheetAttachPreviewLayout.b(mTarget as WorkSheetAttachPreviewLayout, index, v)
            3 -> FullPopupMenu.b(mTarget as FullPopupMenu, index, v)
            else -> (mTarget as ReaderActivity).run {
                mViewPager.currentItem = index
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
            }
        }
    }
}
