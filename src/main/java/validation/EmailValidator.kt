/*
 * Decides whether text looks like an e-mail address; every entry point here gives the same answer
 * as isValid.
 */
package validation

import android.util.Patterns

/** E-mail address check of the e-mail screens. */
object EmailValidator {
    /**
     * Null or blank text is rejected before matching, and surrounding whitespace is trimmed first.
     */
    @JvmStatic
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    @JvmStatic
    fun isEmail(email: CharSequence?): Boolean = isValid(email)

    @JvmStatic
    fun isValidEmail(email: CharSequence?): Boolean = isValid(email)
}

fun isValidEmail(email: CharSequence?): Boolean = EmailValidator.isValid(email)
