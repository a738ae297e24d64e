/*
 * Binds a single-type list of BenefitTask rows into item_benefits, using the same status logic as
 * the task rows of MultiWelfareBenefitAdapter. For each row it fills title and caption, routes
 * action-button taps to the item-child click listener, and then picks between the button and a
 * progress bar from the task's status and total.
 */
package com.dalnetec.chk.app.ui.welfare

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import pe.BenefitTask

class WelfareBenefitsAdapter
    : BaseQuickAdapter<BenefitTask, BaseViewHolder>(R.layout.item_benefits) {

    override fun convert(helper: BaseViewHolder, item: BenefitTask) {
        val context = helper.itemView.context
        helper.setText(R.id.item_benefits_title, item.title)
                .setText(R.id.item_benefits_caption, item.caption)
        helper.addOnClickListener(R.id.item_benefits_action)
        val button = helper.getView<TextView>(R.id.item_benefits_action)
        // already_received shows the button in the signed style; receive shows it enabled with the
        // accomplish label; in both cases the progress group turns INVISIBLE.
        when (item.status) {
            "already_received" -> {
                helper.setGone(R.id.item_benefits_action, true)
                helper.setVisible(R.id.item_benefits_mission_progress_group, false)
                button.setBackgroundResource(R.drawable.bg_welfare_signed_button)
                button.text = mContext.getString(R.string.benefits_received)
            }
            "receive" -> {
                helper.setGone(R.id.item_benefits_action, true)
                helper.setVisible(R.id.item_benefits_mission_progress_group, false)
                button.setBackgroundResource(R.drawable.bg_welfare_action)
                button.text = mContext.getString(R.string.benefits_accomplish)
                button.isEnabled = true
            }
            "hang_in_the_air" -> {
                val total = item.total
                // A zero or negative total cannot drive the bar, so such tasks fall through to a
                // button labelled with actionText.
                if (total > 0) {
                    helper.setGone(R.id.item_benefits_action, false)
                    helper.setVisible(R.id.item_benefits_mission_progress_group, true)
                    val progress = item.progress
                    helper.setProgress(R.id.item_benefits_mission_progress, progress, total)
                    // The label joins progress, total and unit with no space, so 5, 7 and "days"
                    // give "5/7days".
                    helper.setText(
                        R.id.item_benefits_mission_progress_title,
                        "%s/%s%s".format(
                            progress, total, item.unit
                        )
                    )
                } else {
                    helper.setGone(R.id.item_benefits_action, true)
                    helper.setVisible(R.id.item_benefits_mission_progress_group, false)
                    button.setBackgroundResource(R.drawable.bg_welfare_action)
                    button.text = item.actionText
                    button.isEnabled = true
                }
            }
        }
    }

}
