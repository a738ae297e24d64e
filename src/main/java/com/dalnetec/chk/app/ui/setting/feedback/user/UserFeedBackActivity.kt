/*
 * Shows UserFeedBackFragment as the whole content view. It adds the fragment only on first
 * creation, because the fragment manager restores it after recreation.
 */
package com.dalnetec.chk.app.ui.setting.feedback.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit

class UserFeedBackActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                add(android.R.id.content, UserFeedBackFragment())
            }
        }
    }
}
