/*
 * Holds the repository through which the ad-close dialog reads and saves the ad switch, and
 * exposes three subjects; pendingSubscriptions and errors come from the same factory call.
 */
package com.dalnetec.chk.app.ui.setting

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.SystemDataRepository

/**
 * View model of [SettingActivity]; exposes the repository and three subjects.
 */
class SettingViewModel(
    @JvmField val repository: SystemDataRepository
) : BaseViewModel(0) {

    val pendingSubscriptions: io.reactivex.subjects.c_2<Any> = androidx.work.impl.e_2.k("create(...)")

    init {
        io.reactivex.subjects.f_2<Any>()
    }

    val updates: io.reactivex.subjects.c_2<Any> = io.reactivex.subjects.c_2()

    val errors: io.reactivex.subjects.c_2<Any> = androidx.work.impl.e_2.k("create(...)")
}
