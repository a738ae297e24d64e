/*
 * Shows the reading history by placing one BookHistoryFragment over the whole content area.
 */
package com.dalnetec.chk.app.ui.user.readlog

import android.os.Bundle
import com.dalnetec.chk.app.BaseActivity

class BookHistoryActivity : BaseActivity() {
    companion object {
        const val START_POSITION = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adds the fragment only when there is no saved state, because a restored fragment manager
        // already holds it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .add(android.R.id.content, BookHistoryFragment())
            .commit()
    }
}
