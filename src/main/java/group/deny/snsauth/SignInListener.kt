package group.deny.snsauth

/** Completion of a silent Google sign-in: the ID token of the signed-in account, or none. */
class SignInListener(private val manager: GoogleLoginManager, private val kind: Int) {
    fun onComplete(idToken: String?) {
        manager.callback?.handleResult(
            null,
            if (idToken.isNullOrEmpty()) AuthError(1001, AuthType.AUTH_TYPE_GOOGLE)
            else AuthSuccess(mapOf("idToken" to idToken), AuthType.AUTH_TYPE_GOOGLE)
        )
    }
}
