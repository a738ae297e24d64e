/*
 * Clickable text whose mode picks the action. Mode 0 resends the bind code of a
 * BindOrLoginEmailFragment, mode 1 resends through a ChangeEmailFragment's view model, and any
 * other mode opens Unicorn's online service from a payment footer. The target is kept as Any and
 * cast in onClick, so the mode and the target type must agree, or the cast throws
 * ClassCastException.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import android.view.View
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.account.email.EmailBaseFragment
import com.dalnetec.chk.app.ui.account.email.changeemail.ChangeEmailFragment
import com.dalnetec.chk.app.ui.payment.epoxy_models.PaymentFooter
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import span.ColorClickableSpan as TintedClickSpan

class EmailActionClickListener : TintedClickSpan {

    private val mode: Int
    private val target: Any

    /**
     * The first constructor accepts any EmailBaseFragment, but only mode 0 with
     * BindOrLoginEmailFragment or mode 1 with ChangeEmailFragment survive the cast.
     */
    constructor(color: Int, fragment: EmailBaseFragment<*>, mode: Int) : super(color, color) {
        this.mode = mode
        target = fragment
    }

    // Link that opens the online customer service from the payment footer.
    constructor(footer: PaymentFooter, color: Int) : super(-3355444, color) {
        // A fixed mode 2 sends every click to the service branch.
        mode = 2
        target = footer
    }

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val fragment = target as BindOrLoginEmailFragment
                // fromResend is true, so when no code can be sent yet the state is not switched to
                // VERIFY_CODE, and a successful send pushes true to codeSubject.
                fragment.getViewModel().sendBindEmailCode(fragment.email, fragment.loginType, true)
            }
            1 -> {
                val fragment = target as ChangeEmailFragment
                fragment.viewModel.sendEmailCode(fragment.email, fragment.codeType, true)
            }
            else -> {
                val footer = target as PaymentFooter
                val consultSource = ConsultSource(
                    footer.getContext().getString(R.string.app_name),
                    footer.getContext().getString(R.string.app_name),
                    "test"
                )
                // The service screen's title comes from title_service_online.
                Unicorn.openServiceActivity(
                    footer.getContext(),
                    footer.getContext().getString(R.string.title_service_online),
                    consultSource
                )
            }
        }
        // The click is tracked after each branch, once the action has run.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
