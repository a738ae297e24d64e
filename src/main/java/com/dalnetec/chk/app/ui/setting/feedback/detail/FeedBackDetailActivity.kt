package com.dalnetec.chk.app.ui.setting.feedback.detail

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

/**
 * Hosts FeedBackDetailFragment; the intent's extras ("feed_id") become its arguments.
 */
class FeedBackDetailActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                // A feedback's link (…/feedback/detail?feed_id=N) names it in its query instead.
                val args = intent.extras ?: Bundle()
                intent.data?.getQueryParameter("feed_id")?.toIntOrNull()?.let { args.putInt("feed_id", it) }
                add(android.R.id.content, FeedBackDetailFragment().apply { arguments = args })
            }
        }
    }
}
