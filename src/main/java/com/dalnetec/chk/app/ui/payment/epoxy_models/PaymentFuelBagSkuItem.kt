/*
 * Purchase button view for a fuel bag product. bindView writes a confirm-and-pay label that
 * contains a price, and forwards clicks anywhere on the item to listener. product must be set
 * before bindView is called.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.binding.StartPurchaseBinding
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import purchase.ProductSku

class PaymentFuelBagSkuItem(
    context: Context
) : FrameLayout(context, null, 0) {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    private val binding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_fuel_bag_sku, this, false)
        addView(view)
        StartPurchaseBinding.bind(view)
    }

    lateinit var product: ProductSku
    var listener: View.OnClickListener? = null

    fun bindView() {
        val order = product.product
        // The stored price is in hundredths, so 1999 becomes 19.99 before it is formatted in the
        // order's currency.
        val price =
            ToastUtil.formatPrice(order.price.toFloat() / 100f, order.currency)

        // A non-empty price string from skuInfo takes priority over the computed price. A missing
        // or empty one falls back to the computed price.
        val discount = product.skuInfo?.price?.ifEmpty { null }

        binding.startPurchase.text = context.getString(
            R.string.pay_dia_confirm_and_pay,
            discount ?: price
        )
        binding.root.setOnClickListener { listener?.onClick(it) }
    }

}
