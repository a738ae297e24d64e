/*
 * Opens the RewardDialog with the book id and a gift flag in its arguments bundle, and registers
 * the activity as the reward listener.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.os.Bundle
import com.dalnetec.chk.app.ui.gift.RewardDialog

internal class FanRankStarter(private val activity: BookDetailActivity) : () -> Unit {
    override fun invoke() {
        val book = activity.book
        // Nothing opens while the activity's book is still null, even though the id itself is read
        // from activity.bookId.
        if (book != null) {
            val bookId = activity.bookId
            RewardDialog().apply {
                arguments = Bundle().apply {
                    putInt("book_id", bookId)
                    putBoolean("book_gift", true)
                }
                rewardListener = this@FanRankStarter.activity
            }.show(activity.supportFragmentManager, "RewardDialog")
        }
    }
}
