/*
 * Turns an input into a value chosen by kind: an empty list, a one-element set, a main-thread
 * HandlerScheduler, or an error Resource.
 */
package functions

import android.os.Handler
import android.os.Looper

import androidx.work.impl.e_2

import java.util.concurrent.Callable

import reactive.Scheduler

import resource.ErrorState
import resource.Resource

import reactiveandroid.HandlerScheduler

import reactivefunctions.Function

/**
 * 種別ごとに処理を切り替える Function 実装
 */
class ErrorMapper(val kind: Int) : Function<Any, Any> {

    override fun apply(it: Any): Any = when (kind) {
        18 -> emptyList<Any>()
        // The input must be an Int, or the cast throws ClassCastException.
        16, 17 -> hashSetOf(it as Int)
        8 -> {
            // The cast only checks the input's type; kinds 8 and 9 ignore the value and build a
            // new scheduler on the main looper.
            it as Callable<*>
            val mainLooper = Looper.getMainLooper()
            if (mainLooper == null) {
                throw NullPointerException("looper == null")
            }
            HandlerScheduler(Handler(mainLooper), true)
        }
        9 -> {
            it as Scheduler
            val mainLooper = Looper.getMainLooper()
            if (mainLooper == null) {
                throw NullPointerException("looper == null")
            }
            HandlerScheduler(Handler(mainLooper), true)
        }

        else -> {
            // Every kind not listed above expects a Throwable and wraps it in an error state with
            // no data.
            val error = it as Throwable
            val e = e_2.e(error, "it", error)
            Resource(ErrorState(e, e_2.q("desc", error)), null)
        }
    }
}
