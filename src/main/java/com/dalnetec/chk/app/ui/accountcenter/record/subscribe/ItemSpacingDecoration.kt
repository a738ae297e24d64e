/*
 * Sets per-item spacing for several RecyclerView lists, choosing the rules by one kind constant
 * passed at construction. getItemOffsets branches on that kind and writes pixel offsets from
 * DensityUtils dp conversions into outRect. Some kinds depend on the item's adapter position, such
 * as the first or the last item, and the two payment kinds look up the model at the position and
 * choose by its class. Other kinds apply fixed margins to every item, and any unlisted value gets
 * 8dp left and right.
 */
package com.dalnetec.chk.app.ui.accountcenter.record.subscribe

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import util.DensityUtils
import com.airbnb.epoxy.k0_2
import com.airbnb.epoxy.w_2
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentActBannerItem_
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentChannelTitleItem_
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentNoSpacingItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentSkuItem2_
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentSkuListTitleItem_

/**
 * spacingType is expected to be one of the SPACING_KIND constants in the companion; any other
 * value falls through to the else branch.
 */
class ItemSpacingDecoration(private val spacingType: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // The base implementation zeroes outRect, so any side a branch below does not assign stays
        // at 0.
        super.getItemOffsets(outRect, view, parent, state)
        when(spacingType) {
            SPACING_KIND_BUY_RECORD_LIST -> {
                if (parent.adapter != null) {
                    // With a single item, position 0 is both first and last; the last-item check
                    // runs second, so the bottom ends at 8dp, not 2dp.
                    val position = parent.getChildAdapterPosition(view)
                    if (position == 0) {
                        outRect.bottom = DensityUtils.dp(2)
                    }
                    if (position == parent.adapter!!.itemCount - 1) {
                        outRect.bottom = DensityUtils.dp(8)
                    }
                }
            }

            SPACING_KIND_RECHARGE_RECORD_LIST -> {
                // Only the first item gets a top gap, so the 14dp between later items comes from
                // each item's bottom alone.
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = DensityUtils.dp(14)
                }
                outRect.bottom = DensityUtils.dp(14)
                outRect.left = DensityUtils.dp(20)
                outRect.right = DensityUtils.dp(20)
            }

            SPACING_KIND_SUBSCRIBE_AUTO_BUY_LIST -> {
                outRect.right = DensityUtils.dp(10)
            }

            SPACING_KIND_NEW_BUY_RECORD_LIST -> {
                outRect.bottom = DensityUtils.dp(11)
            }

            SPACING_KIND_NEW_RECHARGE_RECORD_LIST -> {
                outRect.bottom = DensityUtils.dp(11)
            }

            SPACING_KIND_REF_PKG_SKU_ITEM -> {
                outRect.top = DensityUtils.dp(12)
            }

            SPACING_KIND_REF_PKG_SKU_ITEM_FIRST -> {
                // Only the item for which getChildAdapterPosition(view) is 0 gets the 15dp top. The 15dp
                // left and 26dp right apply to every item.
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = DensityUtils.dp(15)
                outRect.left = DensityUtils.dp(15)
                outRect.right = DensityUtils.dp(26)
            }

            SPACING_KIND_REF_PKG_SKU_ITEM_LAST -> {
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = DensityUtils.dp(15)
                outRect.left = DensityUtils.dp(15)
                outRect.right = DensityUtils.dp(26)
            }

            SPACING_KIND_SUBSCRIBE_BUY_LIST -> {
                if (parent.getChildAdapterPosition(view) == 0)
                    outRect.top = DensityUtils.dp(14)
            }

            SPACING_KIND_PAYMENT_PAGE -> {
                val position = parent.getChildAdapterPosition(view)
                // A negative position means the view has no adapter position yet, e.g. while it is
                // being removed; the rect is then left at zero.
                if (position >= 0) {
                    val adapter = parent.adapter
                    if (adapter is w_2) {
                        // The offsets below depend on the model's class at this position, not on
                        // its position alone.
                        val epoxyModel = adapter.getModelAtPosition(position)

                        if (epoxyModel is PaymentActBannerItem_) {
                            // dpFloat results are truncated by toInt, e.g. 17.5px becomes 17px.
                            outRect.top = DensityUtils.dpFloat(13.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(7.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(16.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(16.0f).toInt()
                        } else if (epoxyModel is PaymentSkuItem2_) {
                            // Only a SKU item at position 0 gets a 4dp top; every other SKU item
                            // gets 10dp, which sets the gap between SKUs.
                            if (position == 0) {
                                outRect.top = DensityUtils.dpFloat(4.0f).toInt()
                                outRect.left = DensityUtils.dpFloat(15.0f).toInt()
                                outRect.right = DensityUtils.dpFloat(15.0f).toInt()
                            } else {
                                outRect.top = DensityUtils.dpFloat(10.0f).toInt()
                                outRect.left = DensityUtils.dpFloat(15.0f).toInt()
                                outRect.right = DensityUtils.dpFloat(15.0f).toInt()
                            }
                        } else if (epoxyModel is k0_2) {
                            // Models of class k0_2 get no offsets on any side.
                            outRect.setEmpty()
                        } else if (epoxyModel is PaymentChannelTitleItem_) {
                            outRect.top = DensityUtils.dpFloat(17.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(16.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(16.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(14.0f).toInt()
                        } else if (epoxyModel is PaymentSkuListTitleItem_) {
                            outRect.top = DensityUtils.dpFloat(15.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(1.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(20.0f).toInt()
                        } else {
                            // Fallback for any model class not matched above.
                            outRect.top = DensityUtils.dpFloat(10.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(16.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(16.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(16.0f).toInt()
                        }
                    } else {
                        // When the adapter is not a w_2, no model can be looked up, so every item
                        // gets no offsets.
                        outRect.setEmpty()
                    }
                }
            }

            SPACING_KIND_COUPON_PAYMENT_PAGE -> {
                val position = parent.getChildAdapterPosition(view)
                if (position >= 0) {
                    val adapter = parent.adapter
                    if (adapter is w_2) {
                        val epoxyModel = adapter.getModelAtPosition(position)

                        // Both PaymentNoSpacingItem and k0_2 models sit flush with their
                        // neighbours.
                        if (epoxyModel is PaymentNoSpacingItem) {
                            outRect.setEmpty()
                        } else if (epoxyModel is k0_2) {
                            outRect.setEmpty()
                        } else if (epoxyModel is PaymentChannelTitleItem_) {
                            outRect.top = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(12.0f).toInt()
                        } else if (epoxyModel is PaymentSkuListTitleItem_) {
                            outRect.top = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(15.0f).toInt()
                        } else {
                            // Any other model class gets 10dp above, 20dp on both sides and 5dp
                            // below.
                            outRect.top = DensityUtils.dpFloat(10.0f).toInt()
                            outRect.left = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.right = DensityUtils.dpFloat(20.0f).toInt()
                            outRect.bottom = DensityUtils.dpFloat(5.0f).toInt()
                        }
                    } else {
                        outRect.setEmpty()
                    }
                }
            }

            SPACING_KIND_MY_BALANCE_CARD -> {
                // The same 15dp serves as the first card's top and both sides; later cards get a
                // 10dp top.
                val margin = DensityUtils.dp(15)
                if (parent.getChildAdapterPosition(view) == 0) {
                    outRect.top = margin
                } else {
                    outRect.top = DensityUtils.dp(10)
                }
                outRect.left = margin
                outRect.right = margin
            }

            SPACING_KIND_MY_ACTIVITY -> {
                outRect.left = DensityUtils.dp(16)
                // Copied after left is set, so both sides are 16dp.
                outRect.right = outRect.left
            }

            SPACING_KIND_UPDATE_ITEM_LIST -> {
                // Only the last item gets the 58dp bottom gap; with no adapter nothing is set.
                if (parent.adapter != null && parent.getChildAdapterPosition(view) == parent.adapter!!.itemCount - 1) {
                    outRect.bottom = DensityUtils.dpFloat(58f).toInt()
                }
            }

            else -> {
                // Default for any spacingType not matched by a branch above.
                outRect.apply {
                    right = DensityUtils.dp(8)
                    left = DensityUtils.dp(8)
                }
            }
        }
    }

    companion object {
        /**
         * The kind values run 0 to 13 with no duplicates, so each matches exactly one branch of
         * the when.
         */
        const val SPACING_KIND_BUY_RECORD_LIST = 0
        const val SPACING_KIND_RECHARGE_RECORD_LIST = 1

        const val SPACING_KIND_SUBSCRIBE_AUTO_BUY_LIST = 2
        const val SPACING_KIND_NEW_BUY_RECORD_LIST = 3
        const val SPACING_KIND_NEW_RECHARGE_RECORD_LIST = 4

        const val SPACING_KIND_REF_PKG_SKU_ITEM = 5
        const val SPACING_KIND_REF_PKG_SKU_ITEM_FIRST = 6
        const val SPACING_KIND_REF_PKG_SKU_ITEM_LAST = 7

        const val SPACING_KIND_SUBSCRIBE_BUY_LIST = 8
        const val SPACING_KIND_PAYMENT_PAGE = 9
        const val SPACING_KIND_COUPON_PAYMENT_PAGE = 10

        const val SPACING_KIND_MY_BALANCE_CARD = 11
        const val SPACING_KIND_MY_ACTIVITY = 12

        const val SPACING_KIND_UPDATE_ITEM_LIST = 13
    }
}
