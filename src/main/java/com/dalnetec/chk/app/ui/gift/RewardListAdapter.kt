/*
 * Binds RewardItem rows and marks the row at selectedPosition as chosen. The first row shows a
 * free label instead of its amount.
 */
package com.dalnetec.chk.app.ui.gift

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.RewardItem

class RewardListAdapter :
    BaseQuickAdapter<RewardItem, BaseViewHolder>(R.layout.item_reward) {

    /**
     * Starts at 0, so the first row appears selected until this changes and the rows are redrawn.
     */
    var selectedPosition = 0

    override fun convert(helper: BaseViewHolder, item: RewardItem) {
        // The coin text is the amount followed by the unit, and the item is tagged on the
        // clickable view so a child-click listener can tell which reward was tapped.
        helper.setText(R.id.item_reward_coin, item.amount + item.unit)
            .setVisible(R.id.item_reward_selected, selectedPosition == helper.adapterPosition)
            .addOnClickListener(R.id.item_reward_view)
            .setTag(R.id.item_reward_view, item)
            .setImageResource(R.id.item_reward_image, item.image)
            .setVisible(R.id.item_reward_coin, helper.adapterPosition != 0)
            .setVisible(R.id.item_reward_free, helper.adapterPosition == 0)
    }

}
