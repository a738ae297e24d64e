/*
 * Switches the comment pager when a radio tab is checked. The latest tab shows page 1 and the
 * recommend tab shows page 0, and the title text changes to match. Other ids leave the pager
 * unchanged. The fragment's binding must be non-null, so this must only run while its view exists.
 * Every change is then reported to the analytics tracking helper.
 */
package com.dalnetec.chk.app.ui.comment

import android.widget.RadioGroup
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class CommentTabListener(private val fragment: CommentFragment) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        group.check(checkedId)
        when (checkedId) {
            R.id.comment_frag_radio_latest -> {
                fragment.binding!!.also {
                    it.commentPager.setCurrentItem(1)
                    it.typeTitle.text = fragment.getString(R.string.comment_tab_latest)
                }
            }
            R.id.comment_frag_radio_recommend -> {
                fragment.binding!!.also {
                    it.commentPager.setCurrentItem(0)
                    it.typeTitle.text =fragment. getString(R.string.comment_tab_recommend)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId)
    }
}
