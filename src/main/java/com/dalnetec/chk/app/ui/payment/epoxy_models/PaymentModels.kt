/*
 * Epoxy models for the pay page rows and the builder functions that add them. Each ModelCollector
 * extension makes a model, runs the caller's block to set its fields, then adds it to the
 * collector, such as a CarouselNoSnapBuilder. The row models build their views in code and, in
 * bind, copy their stored data and listeners to the view before calling its bindView. The
 * PaymentChannelItem_ extensions set that model's fields, and its onClick wraps the listener so
 * that a tap hands on the channel's name.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelCollector
import com.airbnb.epoxy.VisibilityState
import com.dalnetec.chk.app.R
import com.elritix.domain.model.ActOperation
import model.ProductItem
import purchase.ProductSku

/** The activity banner at the top of the pay page. */
class PaymentActBannerItem_ : EpoxyModel<PaymentBanner>() {
    private var act: ActOperation? = null
    private var onClick: (() -> Unit)? = null
    private var onVisibleChanged: ((Boolean?) -> Unit)? = null

    fun act(act: ActOperation) = apply { this.act = act }

    fun onClick(listener: () -> Unit) = apply { onClick = listener }

    /**
     * The listener gets true when the banner becomes visible and false when it becomes invisible,
     * as passed below.
     */
    fun onVisibleChanged(listener: (Boolean?) -> Unit) = apply { onVisibleChanged = listener }

    override fun getDefaultLayout() = R.layout.item_google_play_header_new

    override fun buildView(parent: ViewGroup): View = PaymentBanner(parent.context).also { it.layoutParams = rowParams() }

    override fun bind(view: PaymentBanner) {
        // A model with no act leaves whatever act the view already holds, so a recycled view keeps
        // its earlier banner data.
        act?.let { view.act = it }
        // Both listeners are assigned even when null, so a reused view drops the listeners of its
        // previous model.
        view.listener = onClick
        view.visibleChangeListener = onVisibleChanged
        // bindView runs last, after every field of the view has been set.
        view.bindView()
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: PaymentBanner) {
        // Only VISIBLE and INVISIBLE are passed on; other Epoxy visibility states, such as the
        // focused ones, are ignored.
        if (visibilityState == VisibilityState.VISIBLE || visibilityState == VisibilityState.INVISIBLE) {
            onVisibleChanged?.invoke(visibilityState == VisibilityState.VISIBLE)
        }
    }
}

/** The title above the payment channels. */
class PaymentChannelTitleItem_ : PaymentChannelTitleItem() {
    override fun getDefaultLayout() = R.layout.payment_channel_title_item
}

/** The title above the products. */
class PaymentSkuListTitleItem_ : PaymentChannelTitleItem() {
    override fun getDefaultLayout() = R.layout.payment_sku_list_title_item
}

/** One product row; its button starts the purchase. */
class PaymentSkuItem2_ : EpoxyModel<PaymentFuelBagSkuItem>() {
    private var sku: ProductSku? = null
    private var channel: String = ""
    private var couponListener: View.OnClickListener? = null

    fun sku(sku: ProductSku) = apply { this.sku = sku }

    fun channel(channel: String) = apply { this.channel = channel }

    fun couponListener(listener: View.OnClickListener) = apply { couponListener = listener }

    override fun getDefaultLayout() = R.layout.item_fuel_bag_sku

    override fun buildView(parent: ViewGroup): View = PaymentFuelBagSkuItem(parent.context).also { it.layoutParams = rowParams() }

    override fun bind(view: PaymentFuelBagSkuItem) {
        // As with the banner, a null sku keeps the view's previous product.
        sku?.let { view.product = it }
        view.listener = couponListener
        view.bindView()
    }
}

/** The tips and contact line at the bottom of the pay page. */
class PaymentFooterItem_ : EpoxyModel<PaymentFooter>() {
    override fun getDefaultLayout() = R.layout.item_google_play_tips

    override fun buildView(parent: ViewGroup): View = PaymentFooter(parent.context).also { it.layoutParams = rowParams() }

    override fun bind(view: PaymentFooter) {
        view.bindView()
    }
}

/**
 * Each row fills the list's width and takes the height that its content needs.
 */
private fun rowParams() = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

fun PaymentChannelItem_.channel(channel: ProductItem) = apply { this.channel = channel }

fun PaymentChannelItem_.selected(selected: Boolean) = apply { this.selected = selected }

/** The click hands on the channel's name. */
fun PaymentChannelItem_.onClick(listener: (String) -> Unit) = apply {
    // The callback takes no arguments and reads paymentChannel.name at each tap, so it hands on
    // the name current at that moment, not the one set when onClick was called.
    callback = object : kotlin.jvm.internal.Lambda<Unit>(0), () -> Unit {
        override fun invoke() = listener(paymentChannel.name)
    }
}

/**
 * The block runs before add, so the collector receives a fully configured model; if the block
 * throws, nothing is added.
 */
inline fun ModelCollector.paymentActBannerItem(block: PaymentActBannerItem_.() -> Unit) {
    add(PaymentActBannerItem_().apply(block))
}

inline fun ModelCollector.paymentChannelTitleItem(block: PaymentChannelTitleItem_.() -> Unit) {
    add(PaymentChannelTitleItem_().apply(block))
}

inline fun ModelCollector.paymentChannelItem(block: PaymentChannelItem_.() -> Unit) {
    add(PaymentChannelItem_().apply(block))
}

inline fun ModelCollector.paymentSkuListTitleItem(block: PaymentSkuListTitleItem_.() -> Unit) {
    add(PaymentSkuListTitleItem_().apply(block))
}

inline fun ModelCollector.paymentSkuItem2(block: PaymentSkuItem2_.() -> Unit) {
    add(PaymentSkuItem2_().apply(block))
}

inline fun ModelCollector.paymentFooterItem(block: PaymentFooterItem_.() -> Unit) {
    add(PaymentFooterItem_().apply(block))
}
