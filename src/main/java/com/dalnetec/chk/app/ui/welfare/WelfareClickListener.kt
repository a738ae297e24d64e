/*
 * Dispatches clicks for the welfare screen and its sign-rule dialog on a fixed type code, casting
 * the owner to the class that code expects. Check-in calls the repository through the fragment's
 * presenter and pushes the outcome into signSubject, or sends a user with no id to login. The
 * other codes go back, show the gift-draw ad or close the dialog. Every click is then reported to
 * click tracking.
 */
package com.dalnetec.chk.app.ui.welfare

import android.view.View
import com.dalnetec.chk.app.ui.payment.premium.PremiumCallbackHandler
import resource.Resource
import resource.SuccessState
import com.dalnetec.chk.app.ui.authorization.LoginActivity
import com.evbetor.app.injection.StoreProvider
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

/**
 * owner must be a WelfareFragment for types 0 to 2 and a SignRuleDialog for any other type, or the
 * cast throws.
 */
class WelfareClickListener(val owner: View.OnCreateContextMenuListener,
                           val type: Int) :
    View.OnClickListener {

    companion object {
        const val WELFARE_FRAGMENT_BACK = 1
        const val WELFARE_FRAGMENT_SIGN = 0
        const val WELFARE_FRAGMENT_GIFT_DRAW = 2
    }

    override fun onClick(v: View) {
        when (type) {
            WELFARE_FRAGMENT_BACK -> (owner as WelfareFragment).requireActivity().onBackPressed()
            WELFARE_FRAGMENT_SIGN -> {
                owner as WelfareFragment
                if (StoreProvider.getUserId() > 0) {
                    val viewModel = owner.presenter
                    // Errors become an error Resource, so signSubject receives them as ordinary
                    // values.
                    val disposable = viewModel.userRepository.welfareCheckIn(null)
                        .map<Any> { Resource(SuccessState(), it) }
                        .onErrorReturn(PremiumCallbackHandler(13))
                        .subscribe({ viewModel.signSubject.onNext(it) }, { })
                    // Registering the subscription with the presenter ties its lifetime to the
                    // presenter's disposables.
                    viewModel.addDisposable(disposable)
                } else {
                    // With a user id of zero, pendingRefresh is set before the login screen
                    // opens.
                    owner.pendingRefresh = true
                    LoginActivity.start(owner.requireContext())
                }
            }
            WELFARE_FRAGMENT_GIFT_DRAW -> {
                owner as WelfareFragment
                owner.adsFragment.showAds("welfare")
                // The ad entry is hidden as soon as showAds is called.
                owner.adsItem.visibility = View.GONE
            }
            else -> {
                owner as SignRuleDialog
                owner.dismiss()
            }
        }

        // This runs after every branch, so tracking sees each click whatever its type.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
