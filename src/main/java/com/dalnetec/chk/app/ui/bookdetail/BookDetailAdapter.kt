/*
 * Renders the book detail list as a multi-type adapter, where each item is bound with the layout
 * registered for the type code it reports. Rows are appended elsewhere; for example,
 * RecommendHandler adds a section title followed by its books. convert then casts each item by
 * that code. For grid books, it loads the vertical cover with Glide and sets the name. It then
 * builds one ExposureEvent and hands it to the two optional listeners, which must be set before
 * binding for anything to be reported.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.bind.DispatchingListener
import com.sensor.app.analytics.ExposureEvent

class BookDetailAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(
    ArrayList<MultiItemEntity>()
) {
    init {
        // The codes here must match both each item's reported type and the casts in convert, so a
        // changed code has to change in all three places.
        addItemType(1, R.layout.book_list_item_2)
        addItemType(4, R.layout.list_item_title_1)
        addItemType(5, R.layout.book_grid_item_2)

        // Installs a span size lookup built from this adapter and the number 2, so rows can span
        // different widths when a grid layout is used.
        setSpanSizeLookup(DispatchingListener(this, 2))
    }

    /**
     * Optional callback that gets the cover view and exposure event of each grid book as it is
     * bound; while null, nothing is called.
     */
    var itemClickListener: ((View, ExposureEvent) -> Unit)? = null

    /**
     * Optional callback that gets the whole row view and the same event when a grid book binds;
     * while null, nothing is reported.
     */
    var itemShowListener: ((View, ExposureEvent) -> Unit)? = null

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity?) {
        when (helper.itemViewType) {
            1 -> {
                // Book list rows have no item class here, so any such item is rejected
                if (item == null) {
                    throw NullPointerException(
                        "null cannot be cast to non-null type com.dalnetec.chk.app.ui.bookdetail.BookDetailAdapter.ItemBook"
                    )
                }
                throw ClassCastException()
            }
            4 -> {
                // A title item whose class does not match type 4 fails here with
                // ClassCastException.
                item as SectionTitleItem
                helper.setText(R.id.list_item_title, item.title)
            }
            5 -> {
                item as BookDetailItem
                // The book and its cover are asserted non-null, so a grid item missing either
                // throws during binding.
                Glide.with(helper.itemView.context)
                    .load(item.book!!.cover!!.vert)
                    .apply(
                        RequestOptions.placeholderOf(R.drawable.place_holder_cover).error(
                            R.drawable.default_cover
                        )
                    )
                    .into(helper.getView<View>(R.id.book_item_cover) as ImageView)

                helper.setText(R.id.book_item_name, item.book?.name)

                // The event holds the book id as text, the bound position twice, a zero, and the
                // item type as text; book 42 at position 3 with type 7 gives ("42", 3, 3, 0, "7").
                val exposureEvent = ExposureEvent(
                    item.book!!.id.toString(),
                    helper.bindingAdapterPosition,
                    helper.bindingAdapterPosition,
                    0,
                    item.type.toString()
                )

                itemClickListener?.invoke(
                    helper.getView(R.id.book_item_cover),
                    exposureEvent
                )
                // Both listeners receive the same event instance, so click and exposure tracking
                // describe the item identically.
                itemShowListener?.invoke(helper.itemView, exposureEvent)
            }
        }
    }
}
