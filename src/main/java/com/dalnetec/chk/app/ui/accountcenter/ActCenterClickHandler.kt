/*
 * Responds to a Unit event by passing the fragment's context and the ActCenterActivity class to
 * androidx.work.impl.e_2.w.
 */
package com.dalnetec.chk.app.ui.accountcenter

import com.dalnetec.chk.app.ui.actcenter.ActCenterActivity

class ActCenterClickHandler(private val fragment: AccountCenterFragment) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val context = fragment.requireContext()
        androidx.work.impl.e_2.w(context, ActCenterActivity::class.java)
    }
}
