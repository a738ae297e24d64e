package com.dalnetec.chk.app.ui.accountcenter.nickname

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity

/**
 * Hosts the nickname editor as the whole content view, with no layout of its own.
 */
class NickNameActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, NickNameFragment())
                .commit()
        }
    }
}
