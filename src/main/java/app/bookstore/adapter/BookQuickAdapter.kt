/*
 * Binds BookItem rows through BaseQuickAdapter. Each bind sets the name, loads the vertical cover,
 * and builds an ExposureEvent that is collected in sensorDataList. When clickListener is set, the
 * same event is also reported for click and exposure tracking through the owning
 * BookStoreFragment.
 */
package app.bookstore.adapter

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.wrapper2.TaggedWrapper
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.bookstore.BookStoreFragment
import com.sensor.app.analytics.ExposureEvent
import image.ImageTransitions
import model.BookItem

class BookQuickAdapter(@LayoutRes layoutResId: Int) :
    BaseQuickAdapter<BookItem, BaseViewHolder>(layoutResId) {

    var offsetMode: Int = 0
    var offset: Int = 0
    var moduleName: String? = null
    var clickListener: TaggedWrapper? = null
    var sensorDataList: ArrayList<ExposureEvent>? = null

    override fun convert(holder: BaseViewHolder, data: BookItem) {
        holder.setText(R.id.store_item_book_name, data.name)
        // A missing cover or vert URL is replaced by an empty string before loading.
        Glide.with(mContext)
            .load(data.cover?.vert ?: "")
            .placeholder(R.drawable.place_holder_cover)
            .error(R.drawable.default_cover)
            .transition(ImageTransitions.standard())
            .into(holder.getView<ImageView>(R.id.store_item_book_cover))

        // With offsetMode 0 the rank equals layoutPosition. Any other mode adds offset, so offset
        // 5 at position 2 gives 7.
        val exposure = ExposureEvent(
            data.id.toString(),
            holder.layoutPosition,
            if (offsetMode == 0) holder.layoutPosition else holder.layoutPosition + offset,
            offsetMode,
            moduleName
        )
        // The list is created on the first bind and grows by one event per bind, including rebinds
        // of the same row.
        if (sensorDataList == null) {
            sensorDataList = ArrayList<ExposureEvent>()
        }
        sensorDataList!!.add(exposure)

        if (clickListener != null) {
            val coverView = holder.getView<View>(R.id.store_item_book_cover)
            // The owner of clickListener must be a BookStoreFragment, or the cast throws. Its
            // section picks the channel name used by both tracking calls.
            val fragment = clickListener!!.owner as BookStoreFragment
            fragment.saViewModel
                .trackClick(coverView, fragment.getChannelName(fragment.section), exposure)
            val itemFragment = clickListener!!.owner as BookStoreFragment
            itemFragment.saViewModel
                .trackExposure(
                    holder.itemView,
                    itemFragment.getChannelName(itemFragment.section),
                    exposure
                )
        }
    }
}
