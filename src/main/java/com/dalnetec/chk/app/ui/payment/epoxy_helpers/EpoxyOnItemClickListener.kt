package com.dalnetec.chk.app.ui.payment.epoxy_helpers

/** Told of a tap in a payment list: what was tapped ([type]), its data and an optional key. */
interface EpoxyOnItemClickListener {
    fun onClick(type: Int, data: Any?, key: String?)
}
