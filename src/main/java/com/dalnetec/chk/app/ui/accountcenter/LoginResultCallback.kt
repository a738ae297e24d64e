/*
 * Reacts to a login Resource by its status. On success it dismisses the dialog, records the
 * session, toasts, marks the hosting activity RESULT_OK and reports analytics. On error it
 * dismisses the dialog, toasts a message and reports a failed login. Any other status is ignored.
 * Both branches read the resource data as a nullable Pair of Boolean and String.
 */
package com.dalnetec.chk.app.ui.accountcenter

import android.app.Activity
import com.evbetor.app.util.ToastUtil
import com.sensor.app.analytics.Analytics
import com.elritix.domain.model.User
import session.SessionEvents
import resource.ErrorState
import resource.Resource
import resource.SuccessState

class LoginResultCallback(private val fragment: AccountCenterFragment) : (Resource<*>) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(resource: Resource<*>) {
        when (resource.status) {
            SuccessState -> {
                fragment.mDialog.dismiss()
                SessionEvents.onLogin(fragment.requireContext())
                ToastUtil.onLoginSuccess(fragment.requireContext())
                fragment.requireActivity().setResult(Activity.RESULT_OK)
                (fragment.mViewModel.userInfoSubject.l() as User?)?.let {
                    Analytics.setUserId(it.id)
                }
                (resource.data as Pair<Boolean, String?>?)?.let { data ->
                    if (data.first) {
                        Analytics.trackSignUp(data.second, null)
                    } else {
                        Analytics.trackLogin(
                            data.second,
                            "other",
                            null, true
                        )
                    }
                }
            }
            is ErrorState -> {
                fragment.mDialog.dismiss()
                val requireContext = fragment.requireContext()
                val code = (resource.status as ErrorState).code
                val errorMessage: String = (resource.status as ErrorState).message
                val message = android.support.v4.media.session.a_2.i(requireContext, errorMessage, code)
                ToastUtil.showToast(fragment.requireContext(), message)
                // Codes -1 and -2 get the n~ prefix and any other code gets s~, so -2 becomes n~-2
                // and 500 becomes s~500.
                val errorCode =
                    if (code == -1 || code == -2) "n~$code"
                    else "s~$code"
                (resource.data as Pair<Boolean, String?>?)?.let { data ->
                    Analytics.trackLogin(
                        data.second, "mine",
                        errorCode, false)
                }
            }
            else -> {}
        }
    }
}
