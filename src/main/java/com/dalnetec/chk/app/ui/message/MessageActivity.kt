/*
 * Shows the message screen by placing a MessageFragment over the content view.
 */
package com.dalnetec.chk.app.ui.message

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class MessageActivity : BaseActivity() {

    companion object {
        @JvmField
        val initialTab = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
       setContentView(R.layout.activity_message)
        val manager = supportFragmentManager
        // This runs only on first creation. After recreation the fragment manager restores the
        // existing fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) with(manager.beginTransaction()) {
            add(android.R.id.content, MessageFragment()).commit()
        }
    }
}
