package com.dalnetec.chk.app.ui.common

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import app.shared.AppHelper
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class ActWebActivity : BaseActivity() {

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This tag has to match the one used when the fragment is added in onCreate.
        val fragment: Fragment? = supportFragmentManager.findFragmentByTag("ExternalWebFragment")
        if (fragment is ExternalWebFragment) {
            fragment.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.toolbar_common_act)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        var url: String? = intent.getStringExtra("url")
        // The "url" extra wins over the data uri. If neither is present, url is "", which fails
        // the https check and closes the activity without opening anything.
        if (url == null) {
            url = intent.data?.getQueryParameter("url") ?: ""
        }
        if (url.startsWith("https://")) {
            val fm = supportFragmentManager
            // After recreation the fragment manager restores the tagged fragment itself, so adding
            // it again would put a second copy in the container.
            if (savedInstanceState == null) fm.beginTransaction()
                .add(
                    R.id.container,
                    AppHelper.newExternalWebFragment(14, url, false, null),
                    "ExternalWebFragment"
                )
                .commit()
        } else {
            // For example, a plain http url goes to an outside app and is not shown here.
            if (url.isNotEmpty()) startActivity(Intent(Intent.ACTION_VIEW).setData(Uri.parse(url)))
            finish()
        }
    }

    /**
     * The Up button behaves as Back. Every item is reported to SensorsData tracking, and true is
     * returned for every item, so each one counts as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        return true
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
