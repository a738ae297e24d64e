/*
 * Routes a social-auth token map to the fragment's login view model by provider: Google, Facebook
 * and Line each have their own login call, and any other AuthType is ignored.
 */
package com.dalnetec.chk.app.ui.accountcenter

import group.deny.snsauth.AuthType

class AuthTokenCallback(private val fragment: AccountCenterFragment) : (Map<String, String>, AuthType) -> Unit {

    override fun invoke(token: Map<String, String>, authType: AuthType) {
        when (authType) {
            AuthType.AUTH_TYPE_GOOGLE -> {
                val idToken = token["idToken"] ?: ""
                // Falls back to the id token when no access token is present
                val accessToken = token["token"] ?: idToken
                // The flag is true only when the idToken entry exists and is non-empty, so
                // {idToken=abc} sends abc as the access token with true.
                fragment.mViewLoginModel.doGoogleLogin(accessToken, idToken.isNotEmpty())
            }
            AuthType.AUTH_TYPE_FACEBOOK -> {
                // A missing token key yields an empty string, and that is still passed on to the
                // login call.
                val accessToken = token["token"] ?: ""

                fragment.mViewLoginModel.doFacebookLogin(accessToken)
            }
            AuthType.AUTH_TYPE_LINE -> {
                val accessToken = token["token"] ?: ""
                fragment.mViewLoginModel.doLineLogin(accessToken)
            }
            else -> {}
        }
    }
}
