package support

import io.reactivex.plugins.RxJavaPlugins

/** Hands an error nobody can receive to RxJava's global error handler. */
object ErrorReporter {
    @JvmStatic
    fun report(e: Throwable) = RxJavaPlugins.onError(e)
}
