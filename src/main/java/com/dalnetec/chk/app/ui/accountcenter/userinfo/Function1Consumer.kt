/*
 * Wraps one Kotlin function as an RxJava `Consumer`, `Function` and `Predicate`, so the same
 * lambda can go to `subscribe`, `concatMapCompletable` or `filter`. `apply` and `test` cast the
 * result, which throws if the function returns another type.
 */
package com.dalnetec.chk.app.ui.accountcenter.userinfo

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate
import io.reactivex.CompletableSource as RefreshCallback

class Function1Consumer<T : Any>(private val type: Int, private val function: (T) -> Any?) : Consumer<T>,
	Function<T, RefreshCallback>, Predicate<T> {
	override fun accept(t: T) {
		function.invoke(t)
	}

	override fun apply(p1: T): RefreshCallback {
		return function.invoke(p1) as RefreshCallback
	}

	override fun test(t: T): Boolean {
		return function.invoke(t) as Boolean
	}
}
