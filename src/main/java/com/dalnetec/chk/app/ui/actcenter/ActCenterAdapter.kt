/*
 * Binds each activity item to a list row: it loads the item's image with Glide, formats the start
 * and end times as a date range and styles the row by state. Only state 1 counts as underway.
 * Every other state gets the greyed look, and the status label tells state 0 apart from the rest.
 */
package com.dalnetec.chk.app.ui.actcenter

import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import image.ImageTransitions
import model.ActCenterItem

class ActCenterAdapter :
    BaseQuickAdapter<ActCenterItem, BaseViewHolder>(R.layout.item_act_center) {
    override fun convert(helper: BaseViewHolder, item: ActCenterItem) {
        val imageView = helper.getView<AppCompatImageView>(R.id.act_img)
        val isUnderway = item.state == 1
        val request = Glide.with(helper.itemView.context)
                .load(item.imageUrl)
                .error(R.color.placeholder_color)
                .placeholder(R.color.placeholder_color)
                .transition(ImageTransitions.defaultTransition())
        // Rows whose state is not 1 pass their image through BitmapEffectTransformation, so they
        // look different from the underway ones.
        if (isUnderway) {
            request.into(imageView)
        } else {
            request.transform(BitmapEffectTransformation()).into(imageView)
        }
        // Multiplying by 1000L turns the stored seconds into milliseconds in Long arithmetic; for
        // example, 1500000000 becomes 1500000000000.
        val start = ToastUtil.formatDate(item.startTime * 1000L, "yyyy.MM.dd")
        val end = ToastUtil.formatDate(item.endTime * 1000L, "yyyy.MM.dd")
        // The label is the underway string for state 1, the start string for state 0 and the end
        // string otherwise, so a state of 2 or -1 shows as ended, with grey text and the end
        // background. setGone is passed isUnderway, which ties the fire icon's visibility to the
        // underway case.
        helper.setText(R.id.act_title, item.title)
                .setText(R.id.act_desc, item.desc)
                .setText(R.id.act_time, "$start-$end")
                .setText(R.id.act_progress, when {
                    isUnderway -> mContext.getString(R.string.act_center_state_underway)
                    item.state == 0 -> mContext.getString(R.string.act_center_state_start)
                    else -> mContext.getString(R.string.act_center_state_end)
                })
                .setBackgroundRes(R.id.act_progress_group, if (isUnderway) R.drawable.bg_act_list_state else R.drawable.bg_act_list_state_end)
                .setTextColor(R.id.act_title, if (isUnderway) Color.parseColor("#000000") else Color.parseColor("#999999"))
                .setTextColor(R.id.act_desc, if (isUnderway) Color.parseColor("#333333") else Color.parseColor("#999999"))
                .setTextColor(R.id.act_time, if (isUnderway) Color.parseColor("#333333") else Color.parseColor("#999999"))
                .setGone(R.id.act_progress_fire, isUnderway)
    }

    // The list has stable ids: each activity's own, and -1 for the load-more row.
    override fun getItemId(position: Int) = getItem(position)?.id?.toLong() ?: -1L
}
