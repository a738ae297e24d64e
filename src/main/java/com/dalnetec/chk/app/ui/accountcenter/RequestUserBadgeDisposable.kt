/*
 * Success callback for the badge request, pushing each received badge into userBadgeSubject for
 * observers.
 */
package com.dalnetec.chk.app.ui.accountcenter

import model.NotificationSettings as UserBadge

internal class RequestUserBadgeDisposable(private val viewModel: AccountCenterViewModel) :
    (UserBadge) -> Unit {
    override fun invoke(item: UserBadge) {
        viewModel.userBadgeSubject.onNext(item)
    }
}
