/*
 * Binds each top-fan entry to a list row. The avatar is loaded into fan_user_head with
 * ic_top_fans_img_user set in the request options, and the user name is filled in. The rank then
 * picks one of two displays: ranks 1 to 3 get rank and avatar-frame images, while higher ranks
 * show a zero-padded number and hide the frame view.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import android.widget.ImageView
import androidx.work.impl.e_2
import com.bumptech.glide.b_2
import com.bumptech.glide.request.f_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.TopFanEntry

class TopFansAdapter : BaseQuickAdapter<TopFanEntry, BaseViewHolder>(R.layout.item_fan_ranks) {

    override fun convert(helper: BaseViewHolder, bookReward: TopFanEntry) {
        b_2.d(mContext)
            .load(bookReward.avatar)
            .apply(
                (e_2.h(R.drawable.ic_top_fans_img_user) as f_2)
                    .f(R.drawable.ic_top_fans_img_user)
            )
            .into(helper.getView<ImageView>(R.id.fan_user_head))
        helper.setText(R.id.fan_user_name, bookReward.userName)
        val rank = bookReward.rank
        helper.setVisible(R.id.fan_user_rank, rank < 4)
        helper.setVisible(R.id.fan_user_rank_num, rank > 3)
        // Ranks below 4, including 0 or negative values, take this branch, and any rank here other
        // than 1 or 2 gets the rank-three images.
        if (rank < 4) {
            helper.setVisible(R.id.fan_user_rank_num, false)
            helper.setVisible(R.id.fan_user_rank, true)
            helper.setImageResource(
                R.id.fan_user_rank,
                if (rank == 1) R.drawable.icon_fan_rank_one else if (rank == 2) R.drawable.icon_fan_rank_two else R.drawable.icon_fan_rank_three
            )
            helper.setVisible(R.id.fan_user_avatar, true)
            helper.setImageResource(
                R.id.fan_user_avatar,
                if (rank == 1) R.drawable.icon_fan_rank_one_avatar else if (rank == 2) R.drawable.icon_fan_rank_two_avatar else R.drawable.icon_fan_rank_three_avatar
            )
        } else {
            helper.setVisible(R.id.fan_user_rank_num, true)
            helper.setVisible(R.id.fan_user_rank, false)
            // Pads to two digits, so rank 7 shows as 07 and 12 stays 12.
            helper.setText(R.id.fan_user_rank_num, "%02d".format(rank))
            helper.setVisible(R.id.fan_user_avatar, false)
        }
        // The level view is hidden on every row, whatever the rank.
        helper.setVisible(R.id.fan_user_level, false)
    }
}
