/*
 * Binds daily check-in days into item_welfare_sign, showing each reward amount and an icon chosen
 * by status and position. Signed days use local drawables. Unsigned days load iconUrl with Glide
 * when it is present, and the last day in the list gets the reward variant.
 */
package com.dalnetec.chk.app.ui.welfare

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.SignDay

class WelfareSignAdapter
    : BaseQuickAdapter<SignDay, BaseViewHolder>(R.layout.item_welfare_sign) {

    override fun convert(helper: BaseViewHolder, item: SignDay) {
        helper.setText(R.id.item_welfare_sign_title, "+${item.reward}")
                .setText(R.id.item_welfare_sign_desc, mContext.getString(R.string.welfare_sign_item_hint).format(item.amount))

        // Cancels any Glide load still aimed at this recycled ImageView, so it cannot overwrite
        // the image set below.
        Glide.with(mContext).clear(helper.getView<ImageView>(R.id.item_welfare_sign_icon))
        if ("signed" == item.status) {
            // The last row is the reward day; with seven days, position 6 shows the reward
            // drawable.
            if (helper.layoutPosition == data.size - 1) {
                helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_reward)
            } else {
                helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_signed)
            }
        } else {
            val iconUrl = item.iconUrl
            if (iconUrl.isNotEmpty()) {
                Glide.with(mContext)
                        .load(iconUrl)
                        .apply(RequestOptions.centerCropTransform())
                        .into(helper.getView<ImageView>(R.id.item_welfare_sign_icon))
            } else {
                if (helper.layoutPosition == data.size - 1) {
                    helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_unsign_reward)
                } else {
                    helper.setImageResource(R.id.item_welfare_sign_icon, R.drawable.bg_welfare_sign_unsign)
                }
            }
        }
    }

}
