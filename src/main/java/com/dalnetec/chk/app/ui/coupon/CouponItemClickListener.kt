/*
 * Handles taps on child views inside a coupon row. It reads the BenefitsCard behind the tapped
 * position, then toggles the card's instructions, asks the view model to use the card, or opens
 * the card's link.
 */
package com.dalnetec.chk.app.ui.coupon

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import account.AccountHelper
import model.BenefitsCard

class CouponItemClickListener(private val fragment: CouponListFragment) : OnItemChildClickListener() {
    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {

        // The card is read from the fragment's adapter list at the tapped position and unwrapped
        // from the record's t field.
        val card = (fragment.adapter.data[position]).t as BenefitsCard

        when (view?.id) {
            R.id.coupon_instructions_group -> {
                // Flipping expanded does not redraw anything by itself, so that single row is
                // rebound.
                card.expanded = !card.expanded
                fragment.adapter.notifyItemChanged(position)
            }
            R.id.action_use -> {
                fragment.viewModel.useCoupon(card.id)
            }
            R.id.action_using -> {
                // Falls back to the login screen when the card's link could not be opened
                if (!AccountHelper().open(fragment.requireContext(), card.link, "")) {
                    LoginActivity.start(fragment.context)
                }
            }
        }
    }
}
