/*
 * Lists one book's chapter purchases in sections. Header rows show their header text. Detail rows
 * show the chapter title, the time split into date and time-of-day, and the coins and premium
 * spent with their unit strings.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.RecordViewModel
import com.evbetor.app.util.ToastUtil
import model.CostDetail

/** One book's chapter purchases: chapter, time, and the coins and premium spent. */
class ChapterSubscribeAdapter :
    BaseSectionQuickAdapter<RecordViewModel.Record, BaseViewHolder>(
        R.layout.item_record_detail,
        R.layout.item_record_header,
        mutableListOf()
    ) {

    /**
     * Copies into a mutable list, because the adapter takes ownership of the data it is given.
     */
    fun replaceAll(records: List<RecordViewModel.Record>) = setNewData(records.toMutableList())

    /**
     * The record's t must be a CostDetail; anything else fails the cast.
     */
    override fun convert(helper: BaseViewHolder, item: RecordViewModel.Record?) {
        val context = helper.itemView.context
        (item?.t as CostDetail).apply {
            // Times are in seconds.
            val time = ToastUtil.formatDatetime(createTime * 1000L, "yyyy-MM-dd HH:mm:ss")
            // In the "yyyy-MM-dd HH:mm:ss" text, substring(5, 11) gives the month and day with its
            // trailing space, and substring(11) gives hours, minutes and seconds.
            helper.setText(R.id.item_record_detail_name, chapterTitle)
                .setText(R.id.item_record_time_date, time.substring(5, 11))
                .setText(R.id.item_record_time_second, time.substring(11))
                .setText(R.id.item_record_detail_coin, "$coin${context.getString(R.string.coin_unit)}")
                .setText(R.id.item_record_detail_premium, "$premium${context.getString(R.string.premium_unit)}")
        }
    }

    /**
     * The header layout's root must be a TextView.
     */
    override fun convertHead(helper: BaseViewHolder?, item: RecordViewModel.Record?) {
        (helper?.itemView as TextView).text = item?.header
    }
}
