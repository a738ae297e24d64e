package androidx.work

import com.dalnetec.chk.app.ui.splash.SplashActivity

/**
 * A Runnable of several kinds that the shrinker folded together under this name.
 * Kind 9: SplashActivity posts it one second after start; unless an ad cleared the handler
 * first, it goes on to the home screen.
 */
class e_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            9 -> (target as SplashActivity).navigateHome()
            else -> throw IllegalStateException("unknown kind $kind")
        }
    }
}
