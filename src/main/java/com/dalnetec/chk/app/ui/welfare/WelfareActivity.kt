/*
 * Hosts a WelfareFragment in the window's content view, adding it only on first creation because
 * after recreation the fragment manager restores it.
 */
package com.dalnetec.chk.app.ui.welfare

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class WelfareActivity : BaseActivity() {
    companion object {
        const val defaultIndex = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_welfare)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .add(android.R.id.content, WelfareFragment())
                    .commit()
        }
    }
}
