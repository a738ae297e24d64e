/*
 * Renders reward log rows in two layouts: header rows show a month label, and entry rows show a
 * RewardDetail's name, time, coin and premium.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.reward

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.util.ToastUtil
import model.RewardDetail

class RewardAdapter :
    BaseSectionQuickAdapter<RecordViewModel.Record, BaseViewHolder>(
        R.layout.item_record_detail,
        R.layout.item_record_header,
        mutableListOf()
    ) {
    /**
     * Leaves out month headers, so the list's size counts reward entries only.
     */
    fun getNonHeaderItems(): List<RecordViewModel.Record> {
        return super.getData()
            .filter { !it.isHeader }
    }

    override fun convert(helper: BaseViewHolder, item: RecordViewModel.Record?) {
        val context = helper.itemView.context
        (item?.t as RewardDetail).apply {
            // Each entry row must carry a RewardDetail. time holds seconds, hence the times 1000.
            // In the formatted "yyyy-MM-dd HH:mm:ss" text, characters 5 to 10 are "MM-dd " for the
            // date field, and characters 11 on are "HH:mm:ss".
            helper
                .setText(
                    R.id.item_record_detail_name,
                    if (subtitle.isNotEmpty()) {
                        // The subtitle joins the name through the reward_log_title format only
                        // when it is non-empty.
                        String.format(
                            context.getString(R.string.reward_log_title),
                            name,
                            subtitle
                        )
                    } else {
                        name
                    }
                )
                .setText(
                    R.id.item_record_time_date,
                    ToastUtil.formatDatetime(time * 1000L, "yyyy-MM-dd HH:mm:ss").substring(5, 11)
                )
                .setText(
                    R.id.item_record_time_second,
                    ToastUtil.formatDatetime(time * 1000L, "yyyy-MM-dd HH:mm:ss").substring(11)
                )
                .setText(
                    R.id.item_record_detail_coin,
                    "$coin${context.getString(R.string.coin_unit)}"
                )
                .setText(
                    R.id.item_record_detail_premium,
                    "$premium${context.getString(R.string.premium_unit)}"
                )
        }
    }

    /**
     * The header layout's root view is used directly as the TextView.
     */
    override fun convertHead(helper: BaseViewHolder?, item: RecordViewModel.Record?) {
        (helper?.itemView as TextView).text = item?.header
    }

}
