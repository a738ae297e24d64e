/*
 * Fills item_purchase_detail rows from OrderResult items, reading each item's nested order.
 * convert sets the name and a currency-prefixed price, a premium line shown only when non-blank,
 * and a tips badge whose background uses the order's colour or falls back to colorAccent.
 */
package com.dalnetec.chk.app.ui.billing

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import sku.OrderResult

class PurchaseConfigAdapter : BaseQuickAdapter<OrderResult, BaseViewHolder>(R.layout.item_purchase_detail, arrayListOf(

)) {

    override fun convert(helper: BaseViewHolder, sku: OrderResult) {
        val order = sku.order
        helper.setText(R.id.item_product_name, order.productName)
        // Price is stored in hundredths: 990 with "USD" renders "US$9.9", and any currency other
        // than USD or CNY gets a plain "$".
        helper.setText(R.id.item_product_price, "${
            when (order.currency) {
                "USD" -> { "US$"}
                "CNY" -> { "CN¥" }
                else -> { "$" }}}${order.price / 100f}")
        val premium = order.premium
        // setGone's flag is "visible": the premium line shows only when there is a premium text
        helper.setGone(R.id.item_product_premium, !premium.isBlank()).setText(R.id.item_product_premium,
            if (order.isNewCustomer) {
                "新用户专享特权——充值立送" + premium
            } else {
                "赠送" + premium
            })

        // The tips background must be a GradientDrawable or this cast throws; it is recoloured in
        // place on every bind.
        val backDrawable = helper.getView<TextView>(R.id.item_product_tips).background as GradientDrawable
        val tips = order.tips
        if (tips.isNotEmpty()) {
            val bgColor = order.colors
            if (bgColor.isNotEmpty()) {
                // Color.parseColor throws on a malformed colour string.
                backDrawable.setColor(Color.parseColor(bgColor))
            } else {
                backDrawable.setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            }
            helper.setText(R.id.item_product_tips, tips)
            helper.setVisible(R.id.item_product_tips, true)
        } else {
            // Resetting the colour keeps a recycled row from carrying over the previous item's
            // tips colour.
            backDrawable.setColor(ContextCompat.getColor(mContext, R.color.colorAccent))
            helper.setText(R.id.item_product_tips, "")
            helper.setVisible(R.id.item_product_tips, false)
        }
    }

}
