/*
 * Epoxy model for one payment channel row. It fills the name, discount badge and icon from a
 * ProductItem, draws the row as selected or unselected, and routes taps to an optional callback.
 * The codes googleplay, paypal and huawei use bundled drawables, and any other code loads its icon
 * URL with Glide.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import androidx.core.view.isVisible
import app.binding.ChannelItemBinding
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder
import kotlin.jvm.internal.Lambda
import m3.c_2
import model.ProductItem

abstract class PaymentChannelItem :
    ViewBindingEpoxyModelWithHolder<ChannelItemBinding>() {
    @JvmField
    var callback: Lambda<*>? = null

    /** The click as the click dispatcher calls it; the callback hands on the channel itself. */
    @Suppress("UNCHECKED_CAST")
    val listener: (String) -> Unit get() = { (callback as? () -> Unit)?.invoke() }

    @JvmField
    var channel: ProductItem? = null
    /**
     * Throws if channel was never set, so bind fails at once instead of showing an empty row.
     */
    val paymentChannel: ProductItem
        get() = channel
            ?: throw UninitializedPropertyAccessException("lateinit property paymentChannel has not been initialized")

    @JvmField
    var selected = false

    override fun ChannelItemBinding.bind() {
        channelName.text = paymentChannel.name
        // A blank discount, including one of whitespace only, hides the badge, but its text is
        // still assigned.
        extraDiscount.isVisible = paymentChannel.extraDiscount.isNotBlank()
        extraDiscount.text = paymentChannel.extraDiscount
        when (paymentChannel.code) {
            "googleplay" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channel_googleplay)
            }
            "paypal" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_paypal)
            }
            "huawei" -> {
                channelIcon.setImageResource(R.drawable.ic_payment_channnel_huawei)
            }
            else -> {
                Glide.with(channelIcon)
                    .load(paymentChannel.icon)
                    .transition(c_2.c())
                    .into(channelIcon)
            }
        }

        container.setBackgroundResource(
            if (selected) {
                R.drawable.bg_payment_item_channel_selected
            } else {
                R.drawable.bg_payment_item_channel_unselected
            }
        )
        selectedIcon.isVisible = selected
        // The callback fires only if it is a no-argument function. A callback of any other shape
        // fails the safe cast and the tap is ignored.
        cardView.setOnClickListener {
            (callback as? Function0<*>)?.invoke()
        }
    }
}
