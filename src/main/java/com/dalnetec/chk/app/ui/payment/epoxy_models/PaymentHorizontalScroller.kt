/*
 * Frame view hosting an Epoxy list of payment items. setModels only stores the list.
 * setModelsToController then hands it to the controller and scrolls to scrollPosition, so the two
 * calls must come in that order for new items to appear.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.EpoxyListBinding
import com.airbnb.epoxy.EpoxyModel
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.widget.CenterLayoutManager
import widget.ListItemDecoration

class PaymentHorizontalScroller(
    context: Context
) : FrameLayout(context, null, 0) {
    private val binding by lazy {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_payment_sku_group_layout, this, false)
        addView(view)
        EpoxyListBinding.bind(view)
    }
    private val controller = PaymentHorizontalScrollerController()

    var scrollPosition: Int = 0
    private var models: List<EpoxyModel<*>> = emptyList()

    /**
     * Reading binding here inflates and attaches the layout during construction, so the layout
     * manager, decoration and controller are in place before any models arrive.
     */
    init {
        binding.list.layoutManager = CenterLayoutManager(context)
        binding.list.addItemDecoration(ListItemDecoration())
        binding.list.setController(controller)
    }

    fun setModelsToController() {
        controller.setModels(models)
        // The scroll is posted with a 100 ms delay to give the controller's model build time to
        // apply before scrolling.
        binding.list.postDelayed({ binding.list.smoothScrollToPosition(scrollPosition) }, 100)
    }

    fun setModels(models: List<EpoxyModel<*>>) {
        this.models = models
    }

}
