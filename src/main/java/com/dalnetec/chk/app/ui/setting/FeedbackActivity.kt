/*
 * Shows a web page in an embedded fragment, under a toolbar whose up button closes the screen.
 * onCreate binds the layout and sets the toolbar and title. It then gives each of the two feedback
 * buttons its own ViewClickListener and adds the web fragment into R.id.container.
 */
package com.dalnetec.chk.app.ui.setting

import android.os.Bundle
import android.view.MenuItem
import app.binding.FeedbackBinding
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.common.ExternalWebFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class FeedbackActivity : BaseActivity() {
    lateinit var mBinding: FeedbackBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = FeedbackBinding.bind(layoutInflater.inflate(R.layout.activity_helper_web, null, false))
        setContentView(mBinding.root)

        setSupportActionBar(mBinding.toolbar)
        setTitle(getString(R.string.title_feed_back))
        mBinding.feedbackActionMine.setOnClickListener(ViewClickListener(this, 0))
        mBinding.feedbackAction.setOnClickListener(ViewClickListener(this, 1))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        addFragment("https://help.example/v1/h5/common/helpCenter.html", isFeedBack = true)

    }
    /**
     * Builds an ExternalWebFragment whose arguments hold the url, an empty source, a hidden title
     * bar, light theme permitted and the feedback flag. isFeedBack is false unless the caller
     * passes it. The arguments are set before the fragment is handed to the transaction.
     */
    private fun addFragment(url:String, isFeedBack:Boolean=false) {
        val webFragment = ExternalWebFragment().apply {
                val bundle = Bundle().apply {
                putString("url", url)
                putString(
                    "source",
                    ""
                )
                putBoolean("show_title_bar", false)
                putBoolean("permit_theme_light", true)
                putBoolean("from_feed_back", isFeedBack)
            }
            arguments = bundle
        }
        val transaction = androidx.fragment.app.a_2(supportFragmentManager)
        transaction.e(webFragment, null, R.id.container)
        transaction.h()
    }

    /**
     * The up item (android.R.id.home) finishes the activity. Every item, up included, still goes
     * to the superclass, and its result is returned after SensorsDataAutoTrackHelper records the
     * selection.
     */
    override fun onOptionsItemSelected(item: MenuItem) = run {
        when (item.itemId) {
            android.R.id.home -> {
                finish()
            }
        }
        super.onOptionsItemSelected(item)

    }.also {
        SensorsDataAutoTrackHelper.trackMenuItem(this,item)
    }
}
