/*
 * Builds one of two view models depending on which constructor was used. The tag and pc
 * constructor sets mode 0 and yields a TagSearchViewModel. The SharedPreferences and activity
 * constructor sets mode 1 and yields k_2. Fields the other constructor needs stay null, and create
 * throws when the requested class does not match the mode.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

import android.content.SharedPreferences
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.linecorp.linesdk.openchat.ui.CreateOpenChatActivity
import com.linecorp.linesdk.openchat.ui.k_2
import com.evbetor.app.injection.StoreProvider

class StoreMoreViewModelFactory : ViewModelProvider.Factory {

    // 0: tag search, 1: open chat
    private val mode: Int
    private val sp: SharedPreferences?
    private val activity: CreateOpenChatActivity?
    private val tag: String?
    private val pc: String?

    constructor(sp: SharedPreferences, activity: CreateOpenChatActivity) {
        mode = 1
        this.sp = sp
        this.activity = activity
        this.tag = null
        this.pc = null
    }

    constructor(tag: String, pc: String?) {
        mode = 0
        this.tag = tag
        this.pc = pc
        this.sp = null
        this.activity = null
    }

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        when (mode) {
            0 -> {
                if (!modelClass.isAssignableFrom(TagSearchViewModel::class.java)) {
                    throw IllegalArgumentException("Unknown ViewModel class")
                }
                // tag!! cannot fail here because mode 0 is set only by the constructor that
                // assigns tag; each call also gets a new repository from StoreProvider.
                return TagSearchViewModel(
                    StoreProvider.createSearchRepository(), tag!!, pc
                ) as T
            }
            else -> {
                if (!modelClass.isAssignableFrom(k_2::class.java)) {
                    throw IllegalStateException("Unknown ViewModel class")
                }
                return k_2(
                    sp!!, activity!!.a.value as ub.a_2
                ) as T
            }
        }
    }
}
