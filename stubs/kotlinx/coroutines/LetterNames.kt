// Stand-ins for kotlinx.coroutines pieces under the obfuscated names the code uses; each hands on
// to the real coroutines library.
package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** kotlinx.coroutines' CancellableContinuation. */
typealias g<T> = CancellableContinuation<T>

/** Builders: o(...) is launch$default (mask 3: default context and start). */
object b0_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun o(
        scope: CoroutineScope,
        context: CoroutineContext?,
        start: CoroutineStart?,
        block: Function2<CoroutineScope, Continuation<Unit>, Any?>,
        mask: Int
    ): Job = scope.launch(
        context ?: EmptyCoroutineContext,
        start ?: CoroutineStart.DEFAULT,
        block as suspend CoroutineScope.() -> Unit
    )
}
