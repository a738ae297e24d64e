/*
 * Routes a tap on the fan ranking to the reward dialog when a user is signed in, and otherwise to
 * the login screen. The Unit argument is ignored.
 */
package com.dalnetec.chk.app.ui.bookdetail

import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.Injection

internal class FanRankHandler(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        val starter: () -> Unit = FanRankStarter(activity)
        // Only a signed-in user may open the reward dialog
        if (Injection.userId() > 0) {
            starter()
        } else {
            LoginActivity.start(activity)
        }
    }
}
