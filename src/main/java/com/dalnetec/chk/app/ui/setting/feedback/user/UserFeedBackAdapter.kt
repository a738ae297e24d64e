/*
 * Binds each UserFeedBack to a list row: nickname, time, content, count, an optional type label, a
 * circular avatar and up to four thumbnails. Rows are recycled, so convert first hides all four
 * image views, and loadImage then shows only the ones it fills. Taps on the image group go through
 * the adapter's child-click listener.
 */
package com.dalnetec.chk.app.ui.setting.feedback.user

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R
import model.UserFeedBack

class UserFeedBackAdapter :
    BaseQuickAdapter<UserFeedBack, BaseViewHolder>(R.layout.cqsc_item_user_feed_back) {

    override fun convert(helper: BaseViewHolder, item: UserFeedBack) {
        helper.setText(R.id.user_feed_nick, item.nick)
            .setText(R.id.user_feed_time, item.time)
            .setText(R.id.user_feed_content, item.content)
            .setText(R.id.user_feed_back_num, item.feedBackNum.toString())
            .setGone(R.id.user_feed_back_type, item.typeName.isNotEmpty())
            .setText(R.id.user_feed_back_type, item.typeName)
            .setGone(R.id.user_feed_img_one, false)
            .setGone(R.id.user_feed_img_two, false)
            .setGone(R.id.user_feed_img_three, false)
            .setGone(R.id.user_feed_img_four, false)
            .setGone(R.id.user_feed_tips_group, item.tipsVisible)

        helper.addOnClickListener(R.id.img_group)
        Glide.with(mContext)
            .load(item.avatar)
            .apply(
                RequestOptions().placeholder(R.drawable.yl_img_sign_user)
                    .error(R.drawable.yl_img_sign_user)
                    .circleCrop()
                    .dontAnimate()
            )
            .into(helper.getView<ImageView>(R.id.user_feed_avatar))
        // Only indexes 0 to 3 are drawn. With two images, slots one and two show, and three and
        // four stay hidden from the reset above. Any further images are ignored.
        val images = item.images
        if (!images.isNullOrEmpty()) {
            helper.setGone(R.id.img_group, true)
            images.forEachIndexed { index, img ->
                when (index) {
                    0 -> {
                        val view = helper.getView<AppCompatImageView>(R.id.user_feed_img_one)
                        loadImage(view, img)
                    }
                    1 -> {
                        val view = helper.getView<AppCompatImageView>(R.id.user_feed_img_two)
                        loadImage(view, img)
                    }
                    2 -> {
                        val view = helper.getView<AppCompatImageView>(R.id.user_feed_img_three)
                        loadImage(view, img)
                    }
                    3 -> {
                        val view = helper.getView<AppCompatImageView>(R.id.user_feed_img_four)
                        loadImage(view, img)
                    }
                }
            }
        } else {
            // Hiding the group for rows without images stops a recycled row from showing a
            // previous item's group.
            helper.setGone(R.id.img_group, false)
        }
    }

    override fun getItemId(position: Int): Long {
        // Falls back to 0 when there is no item at the position.
        return getItem(position)?.id ?: 0L
    }

    companion object {
        @JvmStatic
        fun loadImage(img: AppCompatImageView, path: String) {
            // Made visible before loading, because convert hid every slot.
            img.visibility = View.VISIBLE
            Glide.with(img).load(path)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(img)
        }
    }
}
