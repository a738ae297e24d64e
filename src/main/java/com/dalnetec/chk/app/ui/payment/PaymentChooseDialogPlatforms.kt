/*
 * Returns LoginConstants.PLATFORMS as a new list each time it is invoked.
 */
package com.dalnetec.chk.app.ui.payment

import com.dalnetec.chk.app.LoginConstants

internal object PaymentChooseDialogPlatforms : () -> List<String> {
    override fun invoke(): List<String> = LoginConstants.PLATFORMS.toList()
}
