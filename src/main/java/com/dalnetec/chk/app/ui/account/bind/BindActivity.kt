/*
 * Hosts the account-binding screen. It sets up the toolbar with an up arrow and the bind title,
 * places a BindFragment in the container, and treats the up arrow as back navigation.
 */
package com.dalnetec.chk.app.ui.account.bind

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.commit
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class BindActivity : BaseActivity() {
    private val toolbar by lazy {
        findViewById<Toolbar>(R.id.toolbar)
    }

    companion object {
        const val INITIAL_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = getString(R.string.user_info_bind)
        }

        // The fragment is added only when there is no saved state. On recreation the fragment
        // manager restores the existing fragment, so this check prevents stacking a second one.
        if (savedInstanceState == null) supportFragmentManager.commit {
            add(R.id.container, BindFragment())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            android.R.id.home -> onBackPressed()
        }
        // Every menu selection, including home, still reaches the superclass and is reported to
        // the analytics tracker.
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }

}
