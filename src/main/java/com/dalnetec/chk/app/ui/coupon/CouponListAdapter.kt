/*
 * Renders a sectioned coupon list: convertHead draws each section title row and convert draws each
 * coupon row from the BenefitsCard inside a CouponViewModel.Record. convert first sets fields
 * shared by every status, then a status branch picks text colors, the wording of the time line and
 * which one of four action views is visible. Taps on the instructions group and the use and using
 * buttons are registered as child clicks, so a listener for item-child clicks on this adapter
 * handles them.
 */
package com.dalnetec.chk.app.ui.coupon

import android.graphics.Color
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.formatDate
import model.BenefitsCard
import util.DensityUtils

class CouponListAdapter : BaseSectionQuickAdapter<CouponViewModel.Record, BaseViewHolder>(
    R.layout.chk_item_coupon, R.layout.coupon_list_type_title, mutableListOf()
) {

    /**
     * Runs on each bind of a possibly recycled holder; statuses 1 to 4 each set the visibility of
     * all four action views, while a status outside that range matches no branch, so its colors,
     * time text and buttons are not set in this call.
     */
    override fun convert(helper: BaseViewHolder, record: CouponViewModel.Record) {
        // The cast throws ClassCastException when a non-header record's t is not a BenefitsCard.
        val t = record.t as BenefitsCard

        // Visibility of coupon_desc and coupon_remind follows hideDesc and hideRemind, and the
        // arrow image switches on hideDesc too, so description and arrow stay in step; statuses 3
        // and 4 later set coupon_remind invisible, overriding the hideRemind result.
        helper.setText(R.id.coupon_name, t.name)
            .setText(R.id.coupon_short_desc, t.shortDesc)
            .setText(R.id.coupon_desc, t.desc)
            .setGone(R.id.coupon_desc, t.hideDesc)
            .setGone(R.id.coupon_remind, t.hideRemind)
            .setImageResource(
                R.id.coupon_instructions_img,
                if (t.hideDesc) {
                    R.drawable.ic_arrow_top
                } else {
                    R.drawable.ic_arrow_bottom
                }
            )
            .addOnClickListener(R.id.coupon_instructions_group)
            .addOnClickListener(R.id.action_use)
            .addOnClickListener(R.id.action_using)

        val imageView = helper.getView<AppCompatImageView>(R.id.coupon_instructions_img)
        when (t.status) {
            // Status 1 shows only action_use, with fixed button text, and its time line gives the
            // end time down to the minute; each stored time is multiplied by 1000 before
            // formatDate, here and in every branch.
            1 -> {
                helper
                    .setTextColor(R.id.coupon_name, Color.parseColor("#4A90E2"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_desc, Color.parseColor("#999999"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_use_end_time),
                            t.endTime.times(1000L).formatDate("yyyy-MM-dd HH:mm")
                        )
                    )
                    .setText(R.id.action_use, R.string.coupon_list_item_using_button_text)
                    .setTextColor(R.id.action_use, Color.parseColor("#4A90E2"))
                    .setBackgroundRes(
                        R.id.action_use,
                        R.drawable.bg_coupon_list_item_unuse_button
                    )
                    .setVisible(R.id.action_use, true)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, false)
            }

            // Status 2 labels action_using with the card's usingText but shows it only when both
            // usingText and usingTip are non-empty, so a card with text and no tip gets no visible
            // button; the end is shown as a date without time of day.
            2 -> {
                helper
                    .setTextColor(R.id.coupon_name, Color.parseColor("#CB4671"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_desc, Color.parseColor("#999999"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_time_format),
                            t.endTime.times(1000L).formatDate("yyyy-MM-dd")
                        )
                    )
                    .setText(R.id.action_using, t.usingText)
                    .setTextColor(R.id.action_using, Color.parseColor("#CB4671"))
                    .setBackgroundRes(
                        R.id.action_using,
                        R.drawable.bg_coupon_list_item_using_button
                    )
                    .setVisible(R.id.action_use, false)
                    .setVisible(
                        R.id.action_using,
                        t.usingText.isNotEmpty() && t.usingTip.isNotEmpty()
                    )
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, false)
            }

            // Status 3 fills coupon_list_item_used_end_time with begin and end dates, shows only
            // action_lose and makes coupon_remind invisible.
            3 -> {
                helper
                    .setTextColor(R.id.coupon_name, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#B4B7B7"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#B4B7B7"))
                    .setTextColor(R.id.coupon_desc, Color.parseColor("#B4B7B7"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_used_end_time),
                            t.beginTime.times(1000L).formatDate("yyyy-MM-dd"),
                            t.endTime.times(1000L).formatDate("yyyy-MM-dd")
                        )
                    )
                    .setText(
                        R.id.action_lose,
                        R.string.coupon_list_item_lose_button_text
                    )
                    .setVisible(R.id.action_use, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, true)
                    .setVisible(R.id.action_used, false)
                    .setVisible(R.id.coupon_remind, false)
            }

            // Status 4 uses the same colors and date range as status 3 and differs only in showing
            // action_used with its own label.
            4 -> {
                helper
                    .setTextColor(R.id.coupon_name, Color.parseColor("#666666"))
                    .setTextColor(R.id.coupon_short_desc, Color.parseColor("#999999"))
                    .setTextColor(R.id.coupon_instructions, Color.parseColor("#B4B7B7"))
                    .setTextColor(R.id.coupon_time, Color.parseColor("#B4B7B7"))
                    .setTextColor(R.id.coupon_desc, Color.parseColor("#B4B7B7"))
                    .setText(
                        R.id.coupon_time,
                        String.format(
                            mContext.getString(R.string.coupon_list_item_used_end_time),
                            t.beginTime.times(1000L).formatDate("yyyy-MM-dd"),
                            t.endTime.times(1000L).formatDate("yyyy-MM-dd")
                        )
                    )
                    .setText(
                        R.id.action_used,
                        R.string.coupon_list_item_used_button_text
                    )
                    .setVisible(R.id.action_use, false)
                    .setVisible(R.id.action_using, false)
                    .setVisible(R.id.action_lose, false)
                    .setVisible(R.id.action_used, true)
                    .setVisible(R.id.coupon_remind, false)
            }
        }
    }

    /**
     * Header text "0" selects the using title and its indicator color; any other header, null
     * included, gets the unuse title.
     */
    override fun convertHead(helper: BaseViewHolder, record: CouponViewModel.Record) {
        if (record.header == "0") {
            helper
                .setText(R.id.title, R.string.coupon_item_title_using)
                .setBackgroundColor(
                    R.id.indicator,
                    Color.parseColor("#CB4671")
                )
        } else {
            helper
                .setText(R.id.title, R.string.coupon_item_title_unuse)
                .setBackgroundColor(
                    R.id.indicator,
                    Color.parseColor("#4A90E2")
                )
        }
        // Divider visibility and the title's top margin both hinge on adapter position 0: that
        // header gets no top margin, later ones 16dp. adapterPosition can be NO_POSITION (-1)
        // during some binds, which counts as a later header.
        helper.setGone(R.id.divider, helper.adapterPosition != 0)
        // setMargins changes the title's existing layout params in place, with a left margin of
        // 7dp converted through DensityUtils.dpToPx.
        val view = helper.getView<TextView>(R.id.title)
        (view.layoutParams as ViewGroup.MarginLayoutParams)
            .setMargins(
                DensityUtils.dpToPx(7),
                if (helper.adapterPosition == 0) 0 else DensityUtils.dpToPx(16),
                0,
                0
            )
    }
}
