/*
 * Handles the three buttons of the unbind dialog. Types 0 and 1 only close the dialog. Any other
 * type runs the confirm path: it checks the fragment's current bindings, then either asks the view
 * model to unbind or opens a second dialog in failure mode. Every click is reported to the
 * tracking helper afterwards.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.view.View
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BindButtonClickListener(
    private val owner: BindDialogFragment,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0, 1 -> owner.dismiss()
            else -> {
                val sns = owner.sns
                val res = owner.mListener
                // This cast needs the dialog's callback to carry the BindFragment as its task,
                // which onItemClick sets up.
                val f = res.task as BindFragment
                val dialog = BindDialogFragment()
                val value = f.accountBinds
                if (value != null) {
                    val bindList = value.binds
                    // With one binding left, unbinding is refused. With binds [google, apple], sns
                    // google shows the Apple hint, while sns apple unbinds. Sizes 0 and 3 or more
                    // unbind directly.
                    when (bindList.size) {
                        1 -> {
                            dialog.message = f.getString(R.string.bind_fail_only_one_hint)
                            dialog.isFailure = true
                            dialog.show(f.childFragmentManager, "BindDialog")
                        }

                        2 -> {
                            // While an Apple binding remains, only Apple itself may be unbound
                            if (bindList.any { it.sns == "apple" } && sns != "apple") {
                                dialog.message = f.getString(R.string.bind_fail_apple_hint)
                                dialog.isFailure = true
                                dialog.show(f.childFragmentManager, "BindDialog")
                            } else {
                                f.viewModel.unbind(sns)
                            }
                        }

                        else -> {
                            f.viewModel.unbind(sns)
                        }
                    }
                }
                // Runs even when accountBinds is null, so the dialog closes with nothing done.
                owner.dismiss()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
