package com.dalnetec.chk.app.ui.actcenter

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity

/**
 * Hosts the activity list as the whole content view, with no layout of its own.
 */
class ActCenterActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, ActCenterFragment())
                .commit()
        }
    }
}
