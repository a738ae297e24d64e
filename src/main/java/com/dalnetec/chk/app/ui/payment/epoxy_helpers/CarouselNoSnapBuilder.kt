package com.dalnetec.chk.app.ui.payment.epoxy_helpers

import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.CarouselModel_
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector

/**
 * Fills a carousel model: its id, padding and item decoration, and the item models built inside
 * the block (e.g. paymentChannelItem { }), which become the carousel's models.
 */
class CarouselNoSnapBuilder(private val carousel: CarouselModel_) : ModelCollector {
    private val models = mutableListOf<EpoxyModel<*>>()
    private var decoration: RecyclerView.ItemDecoration? = null

    fun id(id: CharSequence) {
        carousel.id(id)
    }

    fun paddingDp(dp: Int) {
        carousel.paddingDp(dp)
    }

    fun itemDecoration(itemDecoration: RecyclerView.ItemDecoration) {
        decoration = itemDecoration
    }

    override fun add(model: EpoxyModel<*>) {
        models.add(model)
    }

    fun build() {
        carousel.models(models)
        decoration?.let { d ->
            carousel.onBind { _, view, _ -> if (view.itemDecorationCount == 0) view.addItemDecoration(d) }
        }
    }
}

/** Builds this carousel model's content with [block]; the caller then adds the model. */
inline fun CarouselModel_.carouselNoSnapBuilder(block: CarouselNoSnapBuilder.() -> Unit) {
    CarouselNoSnapBuilder(this).apply(block).build()
}
