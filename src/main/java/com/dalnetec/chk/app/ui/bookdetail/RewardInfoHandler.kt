/*
 * Fills the detail header with top gift givers from a RewardInfo. Avatar cards are revealed and
 * their images loaded for the rewards. The gifts label and the header views with and without
 * givers are then toggled by whether any rewards exist. A null RewardInfo leaves every view
 * unchanged. All work touches activity views, so it has to run on the main thread.
 */
package com.dalnetec.chk.app.ui.bookdetail

import android.view.View
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalnetec.chk.app.R
import com.elritix.domain.model.RewardInfo

internal class RewardInfoHandler(private val activity: BookDetailActivity) : (RewardInfo?) -> Unit {
    override fun invoke(rewardInfo: RewardInfo?) {
        rewardInfo?.let { info ->
            val rewards = info.rewards
            val viewSendNum = activity.viewSendNum
            val viewSendNum2 = activity.viewSendNum2
            val viewHeaderView = activity.mViewHeaderView
            val viewHeaderNoView = activity.mViewHeaderNoView

            // Indexes 0 to 2 reveal the first to third card; later indexes change no card
            // visibility and load into viewHeader3.
            rewards.forEachIndexed { index, reward ->
                when (index) {
                    0 -> activity.mViewHeaderCard1.visibility = View.VISIBLE
                    1 -> activity.mViewHeaderCard2.visibility = View.VISIBLE
                    2 -> activity.mViewHeaderCard3.visibility = View.VISIBLE
                }
                // Avatars show the default user icon while loading and whenever a load fails.
                Glide.with(activity).load(reward.avatar).apply(
                    RequestOptions.placeholderOf(R.drawable.ic_top_fans_img_user)
                        .error(R.drawable.ic_top_fans_img_user)
                ).into(
                    when (index) {
                        0 -> activity.viewHeader1
                        1 -> activity.viewHeader2
                        else -> activity.viewHeader3
                    }
                )
            }
            val rewardsSize = rewards.size
            // With no rewards, viewSendNum shows the no-gifts text; otherwise only viewSendNum2
            // shows the received text, so exactly one label is visible.
            if (rewardsSize == 0) {
                viewSendNum2.visibility = View.GONE
                viewSendNum.visibility = View.VISIBLE
                viewSendNum.text = activity.getString(R.string.gifts_no_received)
            } else {
                viewSendNum2.visibility = View.VISIBLE
                viewSendNum.visibility = View.GONE
                viewSendNum2.text = activity.getString(R.string.gifts_received)
            }
            // The same emptiness test picks the placeholder header or the givers header, so only
            // one of the two is visible.
            if (rewards.isEmpty()) {
                viewHeaderNoView.visibility = View.VISIBLE
                viewHeaderView.visibility = View.GONE
            } else {
                viewHeaderNoView.visibility = View.GONE
                viewHeaderView.visibility = View.VISIBLE
            }
        }
    }
}
