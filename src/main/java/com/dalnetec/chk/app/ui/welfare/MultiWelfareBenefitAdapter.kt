/*
 * Renders a mixed welfare list of section titles and two kinds of benefit task from their item
 * wrappers. The init block maps each numeric item type to a layout, and convert switches on the
 * holder's view type to cast the item back to its wrapper and fill the views. Task rows of types 2
 * and 3 share one layout and run the same status logic on their BenefitTask, choosing between the
 * action button and a progress bar. The numbers here must match the wrappers' getItemType values
 * or the casts fail.
 */
package com.dalnetec.chk.app.ui.welfare

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R

/**
 * Passing null starts the adapter with an empty list.
 */
class MultiWelfareBenefitAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {
    /**
     * Types 2 and 3 both inflate item_benefits, so the two task kinds differ only in which wrapper
     * is cast.
     */
    init {
        addItemType(3, R.layout.item_benefits)
        addItemType(2, R.layout.item_benefits)
        addItemType(4, R.layout.item_welfare_benefit_title)
    }

    /**
     * Holders are recycled, so each status branch sets both visibility flags again for the views
     * it uses.
     */
    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        val multiItem = item
        when (helper.itemViewType) {
            2 -> {
                // The view type came from ItemOneTimesTask.getItemType, so this cast holds only
                // while the two numbers agree.
                val item = (multiItem as ItemOneTimesTask).item
                val context = helper.itemView.context
                helper.setText(R.id.item_benefits_title, item.title)
                    .setText(R.id.item_benefits_caption, item.caption)
                // Taps on the action button go to the adapter's item-child click listener, not the
                // row click listener.
                helper.addOnClickListener(R.id.item_benefits_action)
                val button = helper.getView<TextView>(R.id.item_benefits_action)
                // setGone(id, true) makes the button VISIBLE and false makes it GONE, while
                // setVisible(false) makes the progress group INVISIBLE but keeps its space.
                when (item.status) {
                    "already_received" -> {
                        helper.setGone(R.id.item_benefits_action, true)
                        helper.setVisible(R.id.item_benefits_mission_progress_group, false)
                        button.setBackgroundResource(R.drawable.bg_welfare_signed_button)
                        // Received tasks keep the button shown, with the signed background and the
                        // received label.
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
                        // An in-progress task with a positive total shows progress instead of the
                        // button; progress 3, total 10 and unit "km" give a bar at 3 of 10 and the
                        // label "3/10km".
                        val total = item.total
                        if (total > 0) {
                            helper.setGone(R.id.item_benefits_action, false)
                            helper.setVisible(R.id.item_benefits_mission_progress_group, true)
                            val progress = item.progress
                            helper.setProgress(R.id.item_benefits_mission_progress, progress, total)
                            helper.setText(
                                R.id.item_benefits_mission_progress_title,
                                "%s/%s%s".format(
                                    progress, total, item.unit
                                )
                            )
                        } else {
                            // With a total of zero or below there is nothing to measure, so the
                            // button shows the task's own actionText.
                            helper.setGone(R.id.item_benefits_action, true)
                            helper.setVisible(R.id.item_benefits_mission_progress_group, false)
                            button.setBackgroundResource(R.drawable.bg_welfare_action)
                            button.text = item.actionText
                            button.isEnabled = true
                        }
                    }
                }
            }
            3 -> {
                // Same status logic as type 2, applied to the daily task wrapper.
                val item = (multiItem as ItemDailyTask).item
                val context = helper.itemView.context
                helper.setText(R.id.item_benefits_title, item.title)
                    .setText(R.id.item_benefits_caption, item.caption)
                helper.addOnClickListener(R.id.item_benefits_action)
                val button = helper.getView<TextView>(R.id.item_benefits_action)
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
                        if (total > 0) {
                            helper.setGone(R.id.item_benefits_action, false)
                            helper.setVisible(R.id.item_benefits_mission_progress_group, true)
                            val progress = item.progress
                            helper.setProgress(R.id.item_benefits_mission_progress, progress, total)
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
            // Title rows only set their header text.
            4 -> {
                val item = (multiItem as ItemTitle).title
                if (item != null) {
                    helper.setText(R.id.list_item_title, item)
                }
            }
        }
    }

}
