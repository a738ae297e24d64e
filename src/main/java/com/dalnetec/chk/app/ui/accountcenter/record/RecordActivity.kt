/*
 * Shows one of two record lists, picked by the intent's recordType extra: 2 adds the reward
 * fragment, and 3 adds the chapter subscription fragment with the passed bookId. The extra is read
 * twice, first for the toolbar title and then for the fragment. Any other value leaves both unset.
 */
package com.dalnetec.chk.app.ui.accountcenter.record

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.reward.RewardFragment
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.ChapterSubscribeFragment
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class RecordActivity : BaseActivity() {

    companion object {
        const val defaultRecordType = 0
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_book_subscribe)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            // recordType 2: expense log, 3: chapter subscriptions
            when (intent.getIntExtra("recordType", -1)) {
                2 -> {
                    title = getString(R.string.title_expense_log)
                }
                3 -> {
                    title = getString(R.string.chapter_subscribe_title)
                }
            }

        }

        val transaction = supportFragmentManager.beginTransaction()
        when (intent.getIntExtra("recordType", -1)) {

            2 -> {
                transaction.add(R.id.container, RewardFragment())
            }
            3 -> {
                val subscribeFragment = ChapterSubscribeFragment()
                val extras = Bundle()
                // A missing bookId extra reaches the fragment as null.
                extras.putString("bookId", intent.getStringExtra("bookId"))
                subscribeFragment.arguments = extras
                transaction.add(R.id.container, subscribeFragment)
            }
        }
        // After recreation the fragment manager restores the old fragment itself, so this
        // transaction is left uncommitted to avoid a duplicate in the container.
        if (savedInstanceState == null) transaction.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up acts like back; the superclass result is still returned, and the click is reported to
        // the analytics helper.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item).also {
            SensorsDataAutoTrackHelper.trackMenuItem(this, item)
        }
    }
}
