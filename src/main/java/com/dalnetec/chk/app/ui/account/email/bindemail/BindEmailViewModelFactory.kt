/*
 * Builds one view model per mode, filling the constructors with repositories from StoreProvider.
 * Modes 0 to 3 and the fallback first check the requested class with require, which throws
 * IllegalArgumentException carrying the given message on a mismatch. Modes 4 and 5 return their
 * instance without looking at modelClass.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.dalnetec.chk.app.ui.account.email.changeemail.ChangeEmailViewModel
import com.dalnetec.chk.app.ui.accountcenter.AccountCenterViewModel
import com.dalnetec.chk.app.ui.bookstore.UserViewModel
import com.dalnetec.chk.app.ui.common.ReportViewModel
import com.evbetor.app.injection.StoreProvider
import retained.RetainedViewModel
import tracking.EventTracker

class BindEmailViewModelFactory(private val mode: Int) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return when (mode) {
            0 -> {
                // isAssignableFrom passes when the request is the built class or a supertype: with
                // mode 0, BindOrLoginEmailViewModel::class.java passes and so would
                // ViewModel::class.java, while ChangeEmailViewModel::class.java throws.
                require(modelClass.isAssignableFrom(BindOrLoginEmailViewModel::class.java)) { "Unknown ViewModel class" }
                @Suppress("UNCHECKED_CAST")
                BindOrLoginEmailViewModel(
                    StoreProvider.createRankingRepository(),
                    StoreProvider.createUserRepository()
                ) as T
            }
            1 -> {
                require(modelClass.isAssignableFrom(ChangeEmailViewModel::class.java)) { "Unknown ViewModel class" }
                @Suppress("UNCHECKED_CAST")
                ChangeEmailViewModel(
                    StoreProvider.createRankingRepository(),
                    StoreProvider.createUserRepository()
                ) as T
            }
            2 -> {
                require(modelClass.isAssignableFrom(AccountCenterViewModel::class.java)) { "Unknown ViewModel class" }
                @Suppress("UNCHECKED_CAST")
                AccountCenterViewModel(
                    StoreProvider.createRankingRepository(),
                    StoreProvider.createSettingsRepository()
                ) as T
            }
            3 -> {
                // Same check as the other modes, only with a different message on failure.
                require(modelClass.isAssignableFrom(UserViewModel::class.java)) { "No such ViewModel." }
                @Suppress("UNCHECKED_CAST")
                UserViewModel(StoreProvider.createRankingRepository()) as T
            }
            // Whatever class is requested, a ReportViewModel comes back, so a mismatch only shows
            // up where the caller uses the result.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                ReportViewModel() as T
            }
            5 -> {
                @Suppress("UNCHECKED_CAST")
                RetainedViewModel() as T
            }
            else -> {
                // Every mode other than 0 to 5, such as -1 or 6, ends up here.
                require(modelClass.isAssignableFrom(EventTracker::class.java)) { "Unknown ViewModel class" }
                @Suppress("UNCHECKED_CAST")
                EventTracker() as T
            }
        }
    }
}
