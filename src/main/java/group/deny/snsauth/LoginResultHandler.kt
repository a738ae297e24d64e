package group.deny.snsauth

import android.content.Intent

/** Receives a Google sign-in step: an intent to launch, or a finished result. */
interface LoginResultHandler {
    fun handleResult(intent: Intent?, result: AuthResult?)
}
