/*
 * Hosts BookTopicFragment full-screen in android.R.id.content.
 */
package com.dalnetec.chk.app.ui.booktopic

import android.os.Bundle
import androidx.credentials.v_2
import com.dalnetec.chk.app.BaseActivity

/**
 * 书单列表页
 */
class BookTopicActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        v_2.i(window, true)
        // On recreation the fragment manager restores the existing fragment, so adding it only on
        // a fresh start avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, BookTopicFragment())
                .commit()
        }
    }
}
