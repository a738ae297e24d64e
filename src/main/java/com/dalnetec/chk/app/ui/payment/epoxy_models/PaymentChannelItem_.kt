/*
 * Concrete Epoxy model for a payment channel row. It supplies the default layout, builder-style
 * setters that return this subclass, and value equality over callback, channel and selected. Epoxy
 * compares models with equals and hashCode to decide whether a row must rebind, so these three
 * fields decide when a channel row refreshes. The bind hooks check that the model was not changed
 * after it was added to a controller, and reset returns the fields to their defaults so the
 * instance can be reused.
 */
package com.dalnetec.chk.app.ui.payment.epoxy_models

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.payment.epoxy_helpers.ViewBindingHolder

class PaymentChannelItem_ : PaymentChannelItem(), GeneratedModel<ViewBindingHolder> {
    /**
     * Runs after bind and compares the model's state against the state recorded when it was added,
     * so a field changed during bind is reported with this message.
     */
    override fun handlePostBind(holder: ViewBindingHolder, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
    }

    override fun handlePreBind(viewHolder: EpoxyViewHolder, holder: ViewBindingHolder, position: Int) {
        val dataBindingTrigger: String = "The model was changed between being added to the controller and being bound."

        validateStateHasNotChangedSinceAdded(dataBindingTrigger, position)
    }

    /**
     * String overload, so callers can pass a plain string id and still get the subclass back for
     * chaining.
     */
    fun id(key: String): PaymentChannelItem_ {
        super.id(key)
        return this
    }

    override fun id(id: CharSequence?): PaymentChannelItem_ {
        super.id(id)
        return this
    }

    /**
     * addWithDebugValidation records the model's state at add time, and the pre-bind and post-bind
     * checks compare against that record.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
    }

    /**
     * Clears the fields before super.reset, leaving no callback, no channel and selected false.
     */
    override fun reset(): PaymentChannelItem_ {
        callback = null
        channel = null
        selected = false
        super.reset()
        return this
    }

    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PaymentChannelItem_) {
            return false
        }
        if (!super.equals(obj)) {
            return false
        }
        val that: PaymentChannelItem_ = obj
        // Two nulls count as equal. Otherwise the callback's own equals decides, so two separately
        // created lambdas usually differ and cause a rebind.
        if (if (callback == null) that.callback != null else !callback!!.equals(that.callback)) {
            return false
        }
        if (if (channel == null) that.channel != null else !channel!!.equals(that.channel)) {
            return false
        }
        return selected == that.selected
    }

    override fun hashCode(): Int {
        // 28629151 == 31^5
        var result: Int = super.hashCode() * 28629151
        // The callback hash is added without a multiplier, and each later field multiplies the
        // running total by 31 first. Int overflow wraps around. Example: super hash 0, both fields
        // null and selected true gives 0, then 0, then 31*0+1 = 1.
        result = result + (if (callback != null) callback!!.hashCode() else 0)
        result = 31 * result + (if (channel != null) channel!!.hashCode() else 0)
        result = 31 * result + (if (selected) 1 else 0)
        return result
    }

    /**
     * Prints the channel field directly rather than paymentChannel, so a model with no channel
     * shows null here instead of throwing.
     */
    override fun toString(): String {
        return ("PaymentChannelItem_{"
                + "paymentChannel=" + channel
                + ", selected=" + selected
                + "}"
                + super.toString())
    }

    override fun unbind(holder: ViewBindingHolder) {
        super.unbind(holder)
    }

    override fun id(id: Long): PaymentChannelItem_ {
        super.id(id)
        return this
    }

    override fun id(vararg _epoxyIdHashCodes: Number?): PaymentChannelItem_ {
        super.id(*_epoxyIdHashCodes)
        return this
    }

    override fun id(key1: CharSequence?, vararg otherKeys: CharSequence?): PaymentChannelItem_ {
        super.id(key1, *otherKeys)
        return this
    }

    override fun id(key1: CharSequence?, key2: Long): PaymentChannelItem_ {
        super.id(key1, key2)
        return this
    }

    override fun id(id: Long, key2: Long): PaymentChannelItem_ {
        super.id(id, key2)
        return this
    }

    override fun layout(layoutRes: Int): PaymentChannelItem_ {
        super.layout(layoutRes)
        return this
    }

    override fun spanSizeOverride(spanSizeOverride: EpoxyModel.SpanSizeOverrideCallback?): PaymentChannelItem_ {
        super.spanSizeOverride(spanSizeOverride)
        return this
    }

    override fun show(): PaymentChannelItem_ {
        super.show()
        return this
    }

    override fun show(show: Boolean): PaymentChannelItem_ {
        super.show(show)
        return this
    }

    override fun hide(): PaymentChannelItem_ {
        super.hide()
        return this
    }

    override fun onVisibilityStateChanged(visibilityState: Int, holder: ViewBindingHolder) {
        super.onVisibilityStateChanged(visibilityState, holder)
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        holder: ViewBindingHolder
    ) {
        super.onVisibilityChanged(
            percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder
        )
    }

    /**
     * Used when the model is given no explicit layout(...).
     */
    override fun getDefaultLayout(): Int {
        return R.layout.payment_item_channel
    }
}
