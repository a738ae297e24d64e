/*
 * Epoxy controller that renders the last list it was given. setModels stores the list and requests
 * a rebuild, and buildModels adds the list unchanged. setModels must run before the first build,
 * because a null list throws.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel

class PaymentHorizontalScrollerController : EpoxyController() {
    private var currentModels: List<EpoxyModel<*>>? = null
    override fun buildModels() {
        add(currentModels!!)
    }

    fun setModels(currentModels: List<EpoxyModel<*>>) {
        this.currentModels = currentModels
        requestModelBuild()
    }
}
