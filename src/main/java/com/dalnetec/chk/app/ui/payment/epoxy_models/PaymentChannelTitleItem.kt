/*
 * Epoxy model for a fixed channel section title. Its layout text needs no data, so bind leaves the
 * views as inflated.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import app.binding.SingleTextBinding
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.ViewBindingEpoxyModelWithHolder

abstract class PaymentChannelTitleItem :
    ViewBindingEpoxyModelWithHolder<SingleTextBinding>() {
    override fun SingleTextBinding.bind() {
        // Nothing to bind.
    }
}
