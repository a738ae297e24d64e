/*
 * Routes account center clicks: a banner click hands the ActOperation url to AccountHelper, and
 * the settings menu item opens SettingActivity. Both paths call requireContext, so the fragment
 * must be attached.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.i3_2
import banner.OnBannerItemClickListener
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.dalnetec.chk.app.ui.setting.SettingActivity
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.domain.model.ActOperation
import account.AccountHelper

class ActOperationMenuHandler(private val fragment: AccountCenterFragment) :
    OnBannerItemClickListener, i3_2 {
    override fun onActOperationClick(item: Any?) {
        // The item must be an ActOperation or the cast throws; if handleUrl returns false, the
        // login screen opens instead.
        if (!AccountHelper().handleUrl(
                fragment.requireContext(),
                (item as ActOperation).url,
                ""
            )
        ) {
            LoginActivity.start(fragment.context)
        }
    }

    override fun onBookItemClick(adapter: View?, view: View?, position: Int) {}

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when (menuItem.itemId) {
            R.id.account_center_settings -> {
                val context = fragment.requireContext()
                context.startActivity(Intent(context, SettingActivity::class.java))
            }
        }
        // Tracking runs for every menu item, and true is returned even for unmatched ids.
        SensorsDataAutoTrackHelper.trackMenuItem(menuItem)
        return true
    }
}
