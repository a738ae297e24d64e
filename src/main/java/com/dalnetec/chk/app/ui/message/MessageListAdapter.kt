/*
 * Binds MessageItem rows with parsed, clickable content, a formatted time and a type icon, and
 * keeps a set of selected ids for multi-select. Selection counts go out through countSubject.
 * clearSelection empties the set, reports zero and redraws. getItem and setNewData are overridden
 * so that each data position past the headers maps straight into mData.
 */
package com.dalnetec.chk.app.ui.message

import android.content.Context
import android.text.method.LinkMovementMethod
import androidx.appcompat.widget.AppCompatTextView
import androidx.collection.ArraySet
import androidx.work.impl.e_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ContentParser
import com.evbetor.app.util.ToastUtil
import model.MessageItem

class MessageListAdapter(val context: Context) :
    BaseQuickAdapter<MessageItem, BaseViewHolder>(R.layout.item_message) {


    val countSubject = e_2.k<Int>("create(...)")

    val selectionSubject = e_2.k<Boolean>("create(...)")

    val viewType = 1

    /**
     * Holds the ids of checked messages. selectedIds exposes this same set, not a copy.
     */
    val selected = ArraySet<Int>(0)
    val selectedIds: ArraySet<Int> get() = selected

    /** True while a page is loading. */
    val busy: Boolean get() = isLoading
    override fun convert(helper: BaseViewHolder, item: MessageItem) {
        val parser = ContentParser(item.content)
        parser.listener = this
        parser.handleWithAllow()
        val textView = helper.getView<AppCompatTextView>(R.id.item_message_desc)
        textView.movementMethod = LinkMovementMethod.getInstance()
        // LinkMovementMethod, set just above, makes the links in the parsed text tappable.
        textView.text = parser.getExtendHtmlParsedText()
        helper.setText(R.id.item_message_title, item.title)
            .setText(R.id.item_message_time_stamp, ToastUtil.formatDate(item.time * 1000L, "yyyy-MM-dd HH:mm:ss"))
            .setGone(R.id.item_message_hint, item.status == "unread")
        val id = item.id
        helper.setChecked(R.id.item_message_logo, selected.contains(id))
        // The checkbox and its container follow hideLogo's value together.
        helper.setGone(R.id.item_message_logo, hideLogo)
        helper.setGone(R.id.item_message_logo_view, hideLogo)
        helper.setImageDrawable(
            R.id.item_message_title_cover,
            if (item.type == 1) textView.resources.getDrawable(R.drawable.ic_msg_sys, null)
            else textView.resources.getDrawable(R.drawable.ic_msg_act, null)
        )
    }

    var hideLogo = false


    fun clearSelection() {
        selected.clear()
        countSubject.onNext(0)
        notifyDataSetChanged()
    }

    override fun getItem(position: Int): MessageItem {
        // The position is shifted by the header count, so with one header, position 1 reads
        // mData[0].
        return mData[position - headerLayoutCount]
    }

    override fun getDefItemViewType(position: Int): Int {
        return viewType
    }

    override fun setNewData(data: MutableList<MessageItem>?) {
        // Copies the caller's list so later changes to it leave the rows alone. Null gives an
        // empty list.
        mData = if (data == null) ArrayList() else ArrayList(data)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(
        holder: BaseViewHolder, position: Int, payloads: MutableList<Any>
    ) {
        super.onBindViewHolder(holder, position, payloads)
        when (getItemViewType(position)) {
            // Every data row reports type 1 through getDefItemViewType, so data rows are bound
            // here with the item getItem returns.
            0, 1 -> {
                convert(holder, getItem(position))
            }
        }
    }
}
