/*
 * Hosts a CommentFragment under the content view and hands it the book_id extra as its bookId
 * argument; the id is 0 if the extra is absent.
 */
package com.dalnetec.chk.app.ui.comment

import android.os.Bundle

import com.dalnetec.chk.app.BaseActivity
import com.dalnetec.chk.app.R

class CommentActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment)
        val bookId = intent.getIntExtra("book_id", 0)
        // Adds the fragment only on first creation, because after recreation the fragment manager
        // restores it.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().apply {
            add(android.R.id.content, CommentFragment().apply {
                arguments = Bundle().apply {
                    putInt("bookId", bookId)
                }
            })
        }.commit()
    }
}
