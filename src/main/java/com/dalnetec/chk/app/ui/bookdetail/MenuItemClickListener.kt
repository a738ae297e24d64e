/*
 * Handles the book detail toolbar menu using the activity's loaded book. The comment item opens
 * CommentActivity with the book id under "book_id". The share item sends a plain-text ACTION_SEND
 * through a chooser, with the book name formatted into the share message. While activity.book is
 * null, comment only shows a no-network toast and share does nothing. Every click, matched or not,
 * goes to SensorsDataAutoTrackHelper and is reported as handled.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.content.Intent
import android.view.MenuItem
import androidx.appcompat.widget.i3_2
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.comment.CommentActivity
import com.evbetor.app.util.ToastUtil
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import model.UserInfo

class MenuItemClickListener(
    val activity: BookDetailActivity,
) : i3_2,
    androidx.core.widget.h {

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val activity = activity
        when (menuItem.itemId) {
            R.id.book_detail_comment -> {
                // The toast only warns. The let below checks book for null again, so with no book
                // the click ends after the toast.
                if (activity.book == null) {
                    ToastUtil.show(
                        activity,
                        activity.getString(R.string.no_network),
                    )
                }

                activity.book?.let { entry ->
                    Intent(activity, CommentActivity::class.java).apply {
                        putExtra("book_id", entry.id)
                        activity.startActivity(this)
                    }
                }
            }

            R.id.book_detail_share -> {
                activity.book?.let { entry ->
                    val title = activity.getString(R.string.share)

                    // The book name fills the placeholder of the share message, formatted once.
                    val message = activity.getString(R.string.share_book_message).run {
                        java.lang.String.format(
                            this,
                            *java.util.Arrays.copyOf(arrayOf<Any>(entry.name), 1),
                        )
                    }

                    val sender =
                        activity.getViewModel().userSubject.l() as? UserInfo

                    Intent().apply {
                        action = Intent.ACTION_SEND
                        type = "text/plain"
                        putExtra(Intent.EXTRA_SUBJECT, title)
                        putExtra(Intent.EXTRA_TEXT, message)
                        activity.startActivity(
                            Intent.createChooser(
                                this,
                                activity.getString(R.string.share),
                            ),
                        )
                    }
                    com.bumptech.glide.c_2.i()
                }
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
        // Returning true for every id, including ids that match no branch, marks the click as
        // consumed.
        return true
    }
}
