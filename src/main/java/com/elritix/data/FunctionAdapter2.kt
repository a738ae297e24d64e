package com.elritix.data

/**
 * Lets a Kotlin function act as an Rx consumer, function or predicate.
 * [type] only tells the call sites apart; every one of them invokes [function].
 */
class FunctionAdapter2(
    val type: Int,
    val function: (Any?) -> Any?
) : qf.h<Any?, Any?>, qf.g<Any?>, qf.i_2<Any?> {
    override fun accept(p0: Any?) {
        function.invoke(p0)
    }

    override fun apply(p0: Any?): Any? {
        return function.invoke(p0)
    }

    /**
     * Fails with an exception unless function returns a non-null Boolean.
     */
    override fun test(p0: Any?): Boolean {
        return function.invoke(p0) as Boolean
    }
}
