package group.deny.snsauth

/** Outcome of a social sign-in, posted by AuthFragment and handed on by AuthManager. */
sealed class AuthResult

/** [first]: the tokens ("token", "idToken"); [second]: the platform. */
data class AuthSuccess(val first: Map<String, String>, val second: AuthType) : AuthResult()

/** [first]: the error code; [second]: the platform. */
data class AuthFailure(val first: Int, val second: AuthType) : AuthResult()

/** [first]: the result code; [second]: the platform. */
data class AuthCancel(val first: Int, val second: AuthType) : AuthResult()

/** [first]: the error code; [second]: the platform. */
data class AuthError(val first: Int, val second: AuthType) : AuthResult()
