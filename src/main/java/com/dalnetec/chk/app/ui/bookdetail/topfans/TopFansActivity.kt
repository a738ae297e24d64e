/*
 * Shows TopFansFragment filling the activity's content view and passes it the book id the activity
 * was started with.
 */
package com.dalnetec.chk.app.ui.bookdetail.topfans

import android.os.Bundle
import androidx.privacysandbox.ads.adservices.java.internal.a_2
import com.dalnetec.chk.app.BaseActivity

class TopFansActivity : BaseActivity() {
    companion object {
        @JvmField
        val DEFAULT_TAB = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val supportFragmentManager = supportFragmentManager
        // Host TopFansFragment in the activity's content view
        val transaction = a_2.d(supportFragmentManager, supportFragmentManager)
        // A missing book_id extra becomes an empty string, so the fragment always gets a non-null
        // book_id argument.
        val bookId = intent.getStringExtra("book_id") ?: ""
        transaction.e(TopFansFragment().apply {
            arguments = Bundle().apply { putString("book_id", bookId) }
        }, null, android.R.id.content)
        transaction.h()
    }

}
