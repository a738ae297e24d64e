/*
 * Keeps the UserDataRepository passed in and creates one subject for each view model.
 */
package com.dalnetec.chk.app.ui.authorization

import com.dalnetec.chk.app.ui.BaseViewModel
import com.elritix.data.UserDataRepository

class AuthRepoViewModel(repository: UserDataRepository) : BaseViewModel(0) {
    val repository: UserDataRepository
    val subject = androidx.work.impl.e_2.k<Any>("create(...)")

    init {
        this.repository = repository
    }
}
