/*
 * Holds the user data repository and a lastId that starts as null.
 */
package com.dalnetec.chk.app.ui.bookstore

import androidx.lifecycle.p1_2
import com.elritix.data.UserDataRepository

class UserViewModel(val userRepository: UserDataRepository) : p1_2() {
    var lastId: Int? = null
}
