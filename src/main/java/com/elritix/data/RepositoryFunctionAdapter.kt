package com.elritix.data

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

/** A Kotlin function handed to Rx as a mapper or a consumer; [kind] only tells the call sites apart. */
@Suppress("UNCHECKED_CAST")
class RepositoryFunctionAdapter(val kind: Int, val function: Function1<*, *>) : Function<Any, Any>, Consumer<Any> {
    override fun apply(t: Any): Any = (function as (Any?) -> Any)(t)

    override fun accept(t: Any) {
        (function as (Any?) -> Any?)(t)
    }
}
