/*
 * Binds login history entries into item_login_history rows. Each item shows its name, its id
 * prefixed with "ID:", an avatar loaded by Glide and an icon for its login channel. The list
 * starts empty, and the context is used only for Glide.
 */
package com.dalnetec.chk.app.ui.authorization

import android.content.Context
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalnetec.chk.app.R

import model.UserInfo

class LoginHistoryAdapter(
    val context: Context
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_login_history, arrayListOf()) {
    // Indexed by the login channel of a history entry.
    val channelIcon = arrayOf(
        android.R.drawable.screen_background_light_transparent, R.drawable.ic_logo_twitter,
        R.drawable.ic_logo_line, R.drawable.ic_logo_google,
        R.drawable.ic_logo_facebook, R.drawable.ic_logo_wechat, R.drawable.ic_email
    )

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Items are typed Any, so anything that is not a UserInfo throws ClassCastException here.
        item as UserInfo
        helper.setText(R.id.login_history_name, item.name)
            .setText(R.id.login_history_id, "ID:${item.id}")
        val avatar = helper.getView<ImageView>(R.id.login_history_avatar)
        val icon = helper.getView<AppCompatImageView>(R.id.login_history_image)
        // The default user image shows while the avatar loads and again if loading fails.
        Glide.with(context)
            .load(item.avatar)
            .placeholder(R.drawable.img_sign_user)
            .error(R.drawable.img_sign_user)
            .into(avatar)
        // The channel must be 0 to 6, or the lookup throws ArrayIndexOutOfBoundsException. Channel
        // 0 maps to a transparent system drawable, so no logo appears.
        icon.setImageResource(channelIcon[item.channel])
    }
}
