/*
 * Epoxy Carousel variant that supplies no snap helper factory, so a fling ends wherever it stops
 * rather than aligning to an item.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : Carousel(context, attrs, defStyleAttr) {
    var itemDecoration: RecyclerView.ItemDecoration? = null

    //禁止快速滑动SnapHelper
    override fun getSnapHelperFactory(): Nothing? = null
}
