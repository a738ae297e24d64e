/*
 * Binds each Comment to an item_comment row: avatar, name, time, tags, HTML content, chapter
 * title, like button and first reply. Clicks on the like view are registered through
 * addOnClickListener, so the adapter's child-click listener handles likes.
 */
package com.dalnetec.chk.app.ui.comment

import android.text.Html

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil

import de.hdodenhof.circleimageview.CircleImageView

import entity.Comment

import kotlin.math.max

import elritix.io.component.widget.IconTextView

class CommentListAdapter : BaseQuickAdapter<Comment, BaseViewHolder>(R.layout.item_comment) {
    override fun convert(helper: BaseViewHolder, comment: Comment) {
        val reply = comment.replies
        val iconImageView = helper.getView<CircleImageView>(R.id.comment_item_avatar)
        // img_sign_user also serves as the error image when the avatar fails to load.
        Glide.with(iconImageView.context).load(comment.avatar)
                .apply((androidx.work.impl.e_2.h(R.drawable.img_sign_user) as RequestOptions).error(R.drawable.img_sign_user))
                .into(iconImageView)

        // Times are in seconds; multiplying by the Long 1000L gives milliseconds without Int
        // overflow, so 1,600,000,000 becomes 1,600,000,000,000. The good and top tags show only
        // when their field equals 1.
        helper.setText(R.id.comment_item_name, comment.userName)
                .setText(R.id.comment_item_time, ToastUtil.formatTime(comment.time * 1000L, "yyyy-MM-dd HH:mm:ss"))
                .setGone(R.id.comment_item_good_tag, comment.good == 1)
                .setGone(R.id.comment_item_top_tag, comment.top == 1)
                .setGone(R.id.comment_item_vip_tag, comment.vip)
                .addOnClickListener(R.id.comment_item_like)
                .setText(R.id.comment_item_content,
                        Html.fromHtml(comment.content))

        // A missing chapter or an empty title clears the text; otherwise the title goes in
        // full-width parentheses, as in （Prologue）.
        comment.chapter?.let {
            if (it.title.isEmpty()) helper.setText(R.id.comment_item_chapter_name, "")
            else helper.setText(R.id.comment_item_chapter_name, String.format("（%s）", it.title))
        } ?: helper.setText(R.id.comment_item_chapter_name, "")

        helper.getView<IconTextView>(R.id.comment_item_like).apply {
            // A liked comment shows at least 1, so a liked count of 0 reads "1", while an unliked
            // 0 shows the like label; disabling the button stops repeat likes.
            text = (if (comment.liked == 1) max(comment.likeCount, 1) else comment.likeCount)
                    .takeIf { it > 0 }?.toString()
                    ?: mContext.getString(R.string.label_like)
            setIcon(if (comment.liked == 1) R.drawable.ic_comment_like_fill else R.drawable.ic_comment_like)
            isEnabled = !(comment.liked == 1)
        }

        // The reply block shows only when there is at least one reply, and only the first reply is
        // drawn.
        helper.setGone(R.id.comment_item_replay, !reply.isNullOrEmpty())
        if (!reply.isNullOrEmpty()) {
            val re = reply[0]!!
            helper.setText(R.id.comment_item_replay_content, re.content)
                    .setText(R.id.comment_item_replay_time, ToastUtil.formatTime(re.time * 1000L, "yyyy-MM-dd"))
        }
    }
}
