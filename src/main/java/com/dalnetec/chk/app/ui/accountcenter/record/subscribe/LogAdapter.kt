/*
 * Binds spending-log rows by the type of the item. A RecordItem is a whole book, with its last
 * time, chapter count and totals. A CostDetail is one chapter, with its date and time. Items of
 * any other type are left unbound.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import model.CostDetail
import model.RecordItem

/**
 * Rows of the spending logs: a book bought chapter by chapter (RecordItem), whose chapter-count
 * view opens its chapter list, or one chapter of a purchase (CostDetail).
 */
class LogAdapter(layoutResId: Int, data: MutableList<Any?>? = null) :
    BaseQuickAdapter<Any?, BaseViewHolder>(layoutResId, data) {

    /**
     * Both kinds of row read coins and premium into the same view ids, so both layouts must have
     * them.
     */
    override fun convert(helper: BaseViewHolder, item: Any?) {
        val context = helper.itemView.context
        when (item) {
            is RecordItem -> {
                // The chapter-count view is registered for child clicks, so the adapter's
                // item-child click listener gets its taps. Times arrive in seconds and are turned
                // into milliseconds.
                helper.setText(R.id.item_subscribe_record_name, item.bookName)
                    .setText(R.id.item_subscribe_record_time, ToastUtil.formatDatetime(item.lastTime * 1000L, "yyyy-MM-dd"))
                    .setText(R.id.item_subscribe_record_chapters, item.chapterCount.toString())
                    .setText(R.id.item_record_detail_coin, "${item.coin}${context.getString(R.string.coin_unit)}")
                    .setText(R.id.item_record_detail_premium, "${item.premium}${context.getString(R.string.premium_unit)}")
                    .addOnClickListener(R.id.item_subscribe_record_chapters)
            }
            is CostDetail -> {
                // Cut up as in the chapter adapter: substring(5, 11) is the month and day, and
                // substring(11) is the time of day.
                val time = ToastUtil.formatDatetime(item.createTime * 1000L, "yyyy-MM-dd HH:mm:ss")
                helper.setText(R.id.item_record_detail_name, item.chapterTitle)
                    .setText(R.id.item_record_time_date, time.substring(5, 11))
                    .setText(R.id.item_record_time_second, time.substring(11))
                    .setText(R.id.item_record_detail_coin, "${item.coin}${context.getString(R.string.coin_unit)}")
                    .setText(R.id.item_record_detail_premium, "${item.premium}${context.getString(R.string.premium_unit)}")
            }
        }
    }
}
