/*
 * Renders a User into the account center's header and coin area: avatar, nickname, coin counts,
 * level badge, id, check-in state and VIP status. It first tells the fragment the user is logged
 * in, then writes each view in turn. Every binding access uses !!, so it must run while the
 * fragment's binding is non-null.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.dalnetec.chk.app.R
import com.evbetor.app.util.ToastUtil
import com.elritix.domain.model.User
import image.ImageOptions

class UserInfoBinder(private val receiver: AccountCenterFragment) : Function1<User, Unit> {

    override fun invoke(user: User) {
        receiver.updateLoginState(true)
        // The avatar loads through Glide tied to the fragment, with img_user passed to both e_2.h
        // and f, animation off and ImageOptions.flagOption set.
        Glide.get(receiver.requireContext()).requestManagerRetriever
            .get(receiver)
            .load(user.avatar)
            .apply(
                androidx.work.impl.e_2.h(R.drawable.img_user)
                    .f(R.drawable.img_user).dontAnimate()
                    .set(ImageOptions.flagOption, true)
            )
            .into(receiver.binding!!.accountCenterHeaderView.accountCenterHeaderAvatar)

        // An empty name falls back to a fixed default nickname string.
        receiver.binding!!.accountCenterHeaderView.accountCenterHeaderNick.text =
            if (user.name.isEmpty()) {
                "书友"
            } else {
                user.name
            }
        receiver.binding!!.accountCenterCoin.text = "${user.coinCount}"

        // Level icon
        val drawable = ContextCompat.getDrawable(
            receiver.requireContext(),
            AccountCenterFragment.loginIcons[user.level]
        )
        // The level badge is set only when the drawable for that level resolves, and user.level
        // must be a valid index into loginIcons.
        drawable?.let {
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            receiver.binding!!.accountCenterHeaderView.loginType.setBackgroundResource(AccountCenterFragment.loginIcons[user.level])
        }
        val drawableExplain = ContextCompat.getDrawable(receiver.requireContext(), R.drawable.ic_coin_explain)
        val freeCoins = user.freeCoins
        val paidCoins = user.paidCoins
        val totalCoins = freeCoins + paidCoins
        // There are three cases. With no coins of either kind, it shows 0 and clears the explain
        // icons. With no paid coins, it shows only the free count, e.g. 25. Otherwise it shows
        // free+paid with the explain icon, e.g. 25 free and 40 paid gives 25+40.
        if (totalCoins == 0) {
            receiver.binding!!.accountCenterCoinExplain.setCompoundDrawables(null, null, null, null)
            receiver.binding!!.accountCenterPremiumExplain.setCompoundDrawables(null, null, null, null)
            receiver.binding!!.accountCenterPremium.text = "0"
        } else if (paidCoins == 0) {
            receiver.binding!!.accountCenterCoinExplain.setCompoundDrawables(null, null, null, null)
            receiver.binding!!.accountCenterPremiumExplain.setCompoundDrawables(null, null, null, null)
            receiver.binding!!.accountCenterPremium.text = freeCoins.toString()
        } else {
            // setCompoundDrawables draws with the drawable's existing bounds, so the bounds are
            // set first to give the icon its size.
            drawableExplain?.setBounds(0, 0, drawableExplain.minimumWidth, drawableExplain.minimumHeight)
            receiver.binding!!.accountCenterCoinExplain.setCompoundDrawables(null, null, drawableExplain, null)
            receiver.binding!!.accountCenterPremiumExplain.setCompoundDrawables(null, null, drawableExplain, null)
            receiver.binding!!.accountCenterPremium.text = String.format("%d+%d", freeCoins, paidCoins)
        }
        val idTemplate = String.format("ID:${user.id}")
        receiver.binding!!.accountCenterHeaderView.accountCenterHeaderId.text = idTemplate

        if (user.checkedIn) {
            receiver.binding!!.accountCenterSignImage.setImageResource(R.drawable.ic_chk_sign)
            receiver.binding!!.accountCenterSign.text = receiver.getString(R.string.status_text_checked_in)
        } else {
            receiver.binding!!.accountCenterSignImage.setImageResource(R.drawable.ic_chk_unsign)
            receiver.binding!!.accountCenterSign.text = receiver.getString(R.string.status_text_check_in)
        }

        // expireTime is treated as seconds and compared with the millisecond clock; the Long
        // literal makes the product a Long, so an Int count cannot overflow. Once the time has
        // passed, the label shows the common-user text on a fixed color and the expiry time is
        // hidden.
        if (System.currentTimeMillis() > user.expireTime * 1000L) {
            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVip.text = receiver.getString(R.string.user_common)
            val background = receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVip.background as GradientDrawable
            background.setColor(Color.parseColor("#868989"))

            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVipTime.isVisible = false
        } else {
            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVip.text = receiver.getString(R.string.user_vip)
            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVipTime.isVisible = true
            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVip.isVisible = true
            // The expiry is shown as the formatted millisecond time followed by a fixed suffix.
            receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVipTime.text =
                ToastUtil.formatDate(user.expireTime * 1000L, "yyyy-MM-dd HH:mm:ss") + "到期"
            // The VIP label's background must be a GradientDrawable or the cast throws, and it is
            // recolored in both branches.
            val background = receiver.binding!!.accountCenterHeaderView.accountCenterHeaderVip.background as GradientDrawable
            background.setColor(Color.parseColor("#59B58D"))
        }
    }

}
