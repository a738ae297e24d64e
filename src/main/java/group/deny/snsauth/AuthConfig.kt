package group.deny.snsauth

import androidx.fragment.app.FragmentManager

/**
 * Sign-in settings. The platform ids are kept on the headless AuthFragment of [fm], the one that
 * AuthManager for the same fragment manager logs in through.
 */
class AuthConfig(fm: FragmentManager) {

    private val fragment = findOrAddAuthFragment(fm)

    var googleClientId: String?
        get() = fragment.googleClientId
        set(value) {
            fragment.googleClientId = value
        }

    var lineChannelId: String?
        get() = fragment.lineChannelId
        set(value) {
            fragment.lineChannelId = value
        }

    var appId: String? = null
    var appSecret: String? = null
}
