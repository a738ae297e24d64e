/*
 * Builds the payment list: an optional activity banner, a channel title, a channel carousel made
 * through carouselNoSnapBuilder, the product rows and a footer. setProducts, setActBanner and
 * updateCurrentChannel store state and ask for a rebuild. buildModels emits nothing until both
 * products and channels are non-empty. Taps reach the registered EpoxyOnItemClickListener as a
 * type number with data: 13 for a product or its coupon, 14 for the banner, 15 for a channel.
 * Banner visibility changes go to the BannerVisibleChangeListener with type "2".
 */
package com.dalnetec.chk.app.ui.payment

import android.view.View
import com.airbnb.epoxy.k0_2
import com.airbnb.epoxy.v_2
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.EpoxyOnItemClickListener
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.carouselNoSnapBuilder
import com.dalnetec.chk.app.ui.payment.epoxy_models.channel
import com.dalnetec.chk.app.ui.payment.epoxy_models.onClick
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentActBannerItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.selected
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentChannelItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentChannelTitleItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentFooterItem
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentSkuItem2
import com.dalnetec.chk.app.ui.payment.epoxy_models.paymentSkuListTitleItem
import listener.BannerVisibleChangeListener
import model.ActOperationResult
import model.ProductItem
import purchase.ProductSku

class PaymentController : v_2() {

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var bannerItemVisibleChangeListener: BannerVisibleChangeListener? = null

    /**
     * Readable from outside but changed only by setProducts.
     */
    var skus: List<ProductSku>? = null
        private set

    private var paymentChannels: List<ProductItem>? = null

    private var currentSelectedChannel: String? = null

    private var act: ActOperationResult? = null

    fun setProducts(channels: List<ProductItem>, list: List<ProductSku>) {
        skus = list
        paymentChannels = channels
        requestModelBuild()
    }

    fun setActBanner(act: ActOperationResult) {
        this.act = act
        // Before products arrive, the banner is only stored and appears on the build that
        // setProducts requests.
        if (skus == null) return
        requestModelBuild()
    }

    private fun onItemClicked(type: Int, data: Any? = null, channel: String? = null) {
        epoxyOnItemClickListener?.onClick(type, data, channel)
    }

    override fun buildModels() {
        // Both products and channels must be non-null and non-empty, or the list stays without
        // models.
        val skuList = skus ?: return
        if (skuList.isNullOrEmpty()) return
        val channelLis = paymentChannels ?: return
        if (channelLis.isNullOrEmpty()) return

        // Only the first operation becomes the banner; its id and popPosition are reported as
        // text.
        act.takeIf { it != null && it.operations.isNotEmpty() }?.let {
            paymentActBannerItem {
                val operation = it.operations[0]
                id("paymentActBanner")
                act(operation)
                onClick {
                    onItemClicked(14, operation)
                }
                onVisibleChanged { visible ->
                    onBannerVisibleChangeListener(
                        "2",
                        operation.id.toString(),
                        operation.popPosition.toString(),
                        visible!!
                    )
                }
            }
        }
        paymentChannelTitleItem {
            id("paymentChannelTitleItem")
        }

        val carouselModel = k0_2()
        carouselModel.carouselNoSnapBuilder {
            id("carouselNoSnap")
            paddingDp(0)
            itemDecoration(ProductSpacingDecoration(channelLis, 0))
            channelLis.forEachIndexed { index, productItem ->
                paymentChannelItem {
                    // The index keeps ids distinct even when two channels share a channelId; the
                    // product ids below use the same scheme.
                    id("paymentChannelItem $index ${productItem.channelId}")
                    channel(productItem)
                    // A lone channel is never marked selected and its taps do nothing. Otherwise a
                    // row is selected when its code equals currentSelectedChannel, and a tap
                    // reports type 15.
                    if (this@PaymentController.paymentChannels?.size == 1) {
                        selected(false)
                        onClick { _ -> }
                    } else {
                        val isSelect = this@PaymentController.currentSelectedChannel == productItem.code
                        selected(isSelect)
                        onClick { channel ->
                            this@PaymentController.onItemClicked(15, channel)
                        }
                    }
                }
            }
        }
        add(carouselModel)

        paymentSkuListTitleItem {
            id("paymentSkuListTitleItem")
        }

        skuList.forEachIndexed { index, skuWrapper ->
            paymentSkuItem2 {
                id("paymentSkuItem ${skuWrapper.product.productId} $index")
                sku(skuWrapper)
                // Rows get "" until a channel is chosen through updateCurrentChannel.
                channel(currentSelectedChannel ?: "")

                couponListener(View.OnClickListener {
                    onItemClicked(13, skuWrapper)
                })
            }
        }

        paymentFooterItem {
            id("paymentFooterItem")
        }
    }

    private fun onBannerVisibleChangeListener(
        type: String,
        actId: String,
        popPosition: String,
        visible: Boolean
    ) {
        bannerItemVisibleChangeListener?.invoke(type, actId, popPosition, visible)
    }

    /**
     * The value is matched against ProductItem.code in the carousel and also handed to every
     * product row.
     */
    fun updateCurrentChannel(channel: String) {
        this.currentSelectedChannel = channel
        requestModelBuild()
    }

    fun setOnBannerItemVisibleChangeListener(l: BannerVisibleChangeListener?) {
        bannerItemVisibleChangeListener = l
    }

    companion object {
        /** A tap on a product row, as the row's own click listener reports it. */
        @JvmStatic
        fun onSkuItemClick(controller: PaymentController, sku: ProductSku, view: View) {
            // Reports type 13 with the product, the same type a coupon tap sends.
            controller.onItemClicked(13, sku)
        }
    }

    fun setOnEpoxyItemClickedListener(epoxyOnItemClickedListener: EpoxyOnItemClickListener?) {
        this.epoxyOnItemClickListener = epoxyOnItemClickedListener
    }
}
