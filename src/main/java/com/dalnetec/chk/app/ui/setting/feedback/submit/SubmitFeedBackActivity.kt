package com.dalnetec.chk.app.ui.setting.feedback.submit

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

/** Hosts the submit-feedback page; a "target_id" extra names the book the feedback is about. */
class SubmitFeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, SubmitFeedBackFragment().apply { arguments = intent.extras })
            }
        }
    }
}
