package com.dalnetec.chk.app.ui.accountcenter.userinfo

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity

/**
 * Hosts the profile as the whole content view, with no layout of its own.
 */
class UserInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(android.R.id.content, UserInfoFragment())
                .commit()
        }
    }
}
