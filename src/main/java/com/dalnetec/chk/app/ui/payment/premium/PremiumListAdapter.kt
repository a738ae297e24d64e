/*
 * Fills each premium list row from a PremiumItem: its title, expiry and grant times, a
 * plus-prefixed count, an optional description panel and an action button. Button taps go to the
 * adapter's child-click listener. The row's look then follows remaining and status in four cases:
 * untouched, partly used, credit left with a status other than 1, and nothing left.
 */
package com.dalnetec.chk.app.ui.payment.premium

import android.graphics.Color
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import model.PremiumItem

class PremiumListAdapter : BaseQuickAdapter<PremiumItem, BaseViewHolder>(R.layout.item_premium_book) {

    /**
     * Each of the four branches below sets the status-tag visibility, the button visibility, the
     * three text colors and the cover image, so a recycled row keeps none of the look of the item
     * it showed before.
     */
    override fun convert(helper: BaseViewHolder, item: PremiumItem) {
        helper.setText(R.id.item_premium_title, item.title)
            .setText(
                R.id.item_premium_period,
                String.format(
                    mContext.getString(R.string.premium_list_deadline_hint),
                    ToastUtil.formatTime(item.expireTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                )
            )
            .setText(
                R.id.item_premium_create_time,
                String.format(
                    mContext.getString(R.string.premium_list_giving_time_hint),
                    ToastUtil.formatTime(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                )
            )
            .setText(R.id.item_premium_num, String.format("+%s", item.count))

        val desc = item.description

        // The divider and description panel are shown only when the description is non-empty and
        // are removed from the layout otherwise, while the text and button label are set either
        // way.
        helper
            .setGone(R.id.vw_dedicated_premium_divider, desc.isNotEmpty())
            .setGone(R.id.lyt_dedicated_premium_panel, desc.isNotEmpty())
            .setText(R.id.tv_dedicated_premium_desc, desc)
            .setText(R.id.btn_dedicated_premium, item.buttonText)
            .addOnClickListener(R.id.btn_dedicated_premium)

        // A remaining value of 0 or below falls to the last branch, which shows the used label
        // whatever the status is.
        if (item.remaining > 0) {
            if (item.status == 1) {
                // Untouched item, for example count 5 and remaining 5: the status tag is made
                // invisible but keeps its space, and the button and accent colors are shown.
                if (item.remaining == item.count) {
                    helper.setBackgroundRes(
                        R.id.item_premium_status,
                        R.drawable.bg_premium_status
                    )
                    helper.setVisible(R.id.item_premium_status, false)
                    helper.setVisible(R.id.btn_dedicated_premium, true)
                    helper.setTextColor(
                        R.id.item_premium_title,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    helper.setTextColor(
                        R.id.item_premium_num,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    helper.setTextColor(
                        R.id.item_premium_unit,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )

                    helper.setImageDrawable(
                        R.id.item_premium_cover_bg,
                        ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg)
                    )
                } else {
                    // Partly used, for example count 5 and remaining 2: the in-use tag appears
                    // beside the button, with the same accent colors and cover as the untouched
                    // case.
                    helper.setText(
                        R.id.item_premium_status,
                        R.string.premium_list_giving_status_in_use
                    )
                    helper.setBackgroundRes(
                        R.id.item_premium_status,
                        R.drawable.bg_premium_status_in_use_new
                    )
                    helper.setVisible(R.id.item_premium_status, true)
                    helper.setVisible(R.id.btn_dedicated_premium, true)
                    helper.setTextColor(
                        R.id.item_premium_title,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    helper.setTextColor(
                        R.id.item_premium_num,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )
                    helper.setTextColor(
                        R.id.item_premium_unit,
                        ContextCompat.getColor(mContext, R.color.colorAccent)
                    )

                    helper.setImageDrawable(
                        R.id.item_premium_cover_bg,
                        ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg)
                    )
                }
            } else {
                // Credit is left but the status is not 1: the row shows the expired label, grey
                // text and the expired cover, and the button is hidden.
                helper.setBackgroundRes(
                    R.id.item_premium_status,
                    R.drawable.bg_premium_status_new
                )
                helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_expired)
                helper.setVisible(R.id.item_premium_status, true)
                helper.setVisible(R.id.btn_dedicated_premium, false)
                helper.setTextColor(R.id.item_premium_title, Color.parseColor("#666666"))
                helper.setTextColor(R.id.item_premium_num, Color.parseColor("#A4A4A4"))
                helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#A4A4A4"))

                helper.setImageDrawable(
                    R.id.item_premium_cover_bg,
                    ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired)
                )
            }
        } else {
            // Nothing is left: the row shows the used label and hides the button, and only the
            // title grey differs from the expired case.
            helper.setBackgroundRes(R.id.item_premium_status, R.drawable.bg_premium_status_new)
            helper.setText(R.id.item_premium_status, R.string.premium_list_giving_status_used)
            helper.setVisible(R.id.item_premium_status, true)
            helper.setVisible(R.id.btn_dedicated_premium, false)
            helper.setTextColor(R.id.item_premium_title, Color.parseColor("#999999"))
            helper.setTextColor(R.id.item_premium_num, Color.parseColor("#A4A4A4"))
            helper.setTextColor(R.id.item_premium_unit, Color.parseColor("#A4A4A4"))

            helper.setImageDrawable(
                R.id.item_premium_cover_bg,
                ContextCompat.getDrawable(mContext, R.drawable.img_premium_cover_bg_expired)
            )
        }
    }

    override fun getItemId(position: Int): Long {
        // Each row's id is the item's own id, or 0 when getItem finds no item at that position.
        return getItem(position)?.id ?: 0
    }
}
