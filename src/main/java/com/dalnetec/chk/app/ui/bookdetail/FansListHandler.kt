/*
 * Starts TopFansActivity for a result, so whatever it returns comes back to the activity under
 * request code 777.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.content.Intent
import com.dalnetec.chk.app.ui.bookdetail.topfans.TopFansActivity

internal class FansListHandler(private val activity: BookDetailActivity) : (Unit) -> Unit {
    override fun invoke(unit: Unit) {
        activity.startActivityForResult(
            Intent(activity, TopFansActivity::class.java).apply {
                // The id is sent as a String, so the receiver has to read it with getStringExtra
                // rather than getIntExtra.
                val bookId = activity.bookId.toString()
                putExtra("book_id", bookId)
            }, 777
        )
    }
}
