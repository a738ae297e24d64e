/*
 * Applies notification settings to local storage and the fragment's hint views. Each setting is
 * optional, and a null one leaves its stored value or views unchanged.
 */
package com.dalnetec.chk.app.ui.accountcenter

import androidx.core.view.isVisible
import model.NotificationSettings
import preferences.AppPreferences

class UserNotificationCallback(private val fragment: AccountCenterFragment) : (NotificationSettings) -> Unit {

    override fun invoke(notifications: NotificationSettings) {
        // The multiparty value is stored under multiparty_payment in the app preferences.
        notifications.multiparty?.let {
            AppPreferences.mPreferences
                .edit()
                .putBoolean("multiparty_payment", it.value)
                .apply()
        }
        // The feedback dot and the hint text are shown or hidden together, following enabled.
        notifications.feedback?.let {
            val value = it.enabled
            if (value) {
                fragment.binding!!.accountCenterFeedbackHintDot.isVisible = true
                fragment.binding!!.accountCenterFeedbackHint.isVisible = true
            } else {
                fragment.binding!!.accountCenterFeedbackHintDot.isVisible = false
                fragment.binding!!.accountCenterFeedbackHint.isVisible = false
            }
        }

        notifications.benefits?.let {
            // The benefits flag is stored through the repository's tokenDao under has_benefits,
            // and no view is changed here.
            fragment.mViewModel.repository.store.tokenDao.putBoolean("has_benefits", it.enabled)
        }

        notifications.message?.let {
            val value = it.enabled
            if (value) {
                fragment.binding!!.accountCenterMessageHintDot.isVisible = true
            } else {
                fragment.binding!!.accountCenterMessageHintDot.isVisible = false
            }
        }

        notifications.accountManager?.let {
            val value = it.enabled
            fragment.binding!!.accountCenterAccountManagerHint.isVisible = value
        }
    }
}
