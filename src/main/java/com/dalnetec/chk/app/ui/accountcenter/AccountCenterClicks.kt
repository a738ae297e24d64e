package com.dalnetec.chk.app.ui.accountcenter

import android.content.Intent
import com.dalnetec.chk.app.R
import com.dalnetec.chk.app.ui.accountcenter.record.subscribe.SubscribeRecordActivity
import com.qiyukf.unicorn.api.ConsultSource
import com.qiyukf.unicorn.api.Unicorn

// Me-tab entries that have no click class of their own; the others are the *Click classes here.

/** Reward (gift) log, behind the login gate like the other record entries. */
internal fun rewardClick(fragment: AccountCenterFragment): (Unit) -> Unit =
    { AccountCenterFragment.requireLogin(fragment, RewardOpen(fragment)) }

internal fun subscribeClick(fragment: AccountCenterFragment): (Unit) -> Unit = {
    AccountCenterFragment.requireLogin(fragment) {
        fragment.startActivity(Intent(fragment.requireContext(), SubscribeRecordActivity::class.java))
    }
}

/** Same share chooser as the welfare share task. */
internal fun shareClick(fragment: AccountCenterFragment): (Unit) -> Unit = {
    val intent = Intent(Intent.ACTION_SEND).setType("text/plain")
        .putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.share))
        .putExtra(Intent.EXTRA_TEXT, fragment.getString(R.string.share_app_message))
    fragment.startActivity(Intent.createChooser(intent, fragment.getString(R.string.share)))
}

/** Customer service chat, opened as the payment footer opens it. */
internal fun serviceOnlineClick(fragment: AccountCenterFragment): (Any?) -> Unit = {
    val appName = fragment.getString(R.string.app_name)
    Unicorn.openServiceActivity(
        fragment.requireContext(), fragment.getString(R.string.title_service_online),
        ConsultSource(appName, appName, "test")
    )
}
