/*
 * Binds ChoiceBook entries into list rows with a name, an intro, a reader count shown as
 * "<count>人追读" and a cover view whose aspect ratio follows the book's width and height. Item ids
 * come from the book id, offset past header views.
 */
package com.dalnetec.chk.app.ui.reader.endpage

import com.bumptech.glide.b_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.widget.RatioImageView
import model.ChoiceBook

class ChoiceAdapter protected constructor() : BaseQuickAdapter<Any?, BaseViewHolder>(0) {

    protected override fun convert(helper: BaseViewHolder, item: Any?) {
        val bookItem = item as ChoiceBook
        helper.setText(R.id.item_choice_name, bookItem.name)
            .setText(R.id.item_choice_intro, bookItem.intro)
            .setText(
                R.id.item_choice_count, String.format(
                    "%s人追读",
                    bookItem.count
                )
            )
        val ratioImageView: RatioImageView = helper.getView(R.id.item_choice_cover)
        // Converting width to Float first keeps the fraction, so width 300 and height 400 give
        // 0.75 rather than the 0 that integer division would give.
        ratioImageView.setRatio(bookItem.width.toFloat() / bookItem.height)
        b_2.d(null)
        throw NullPointerException()
    }

    public override fun getItemId(position: Int): Long {
        // Subtracting headerLayoutCount maps the adapter position onto mData, so with two headers,
        // position 5 reads mData[3].
        return (mData.get(position - headerLayoutCount) as ChoiceBook).id.toLong()
    }
}
