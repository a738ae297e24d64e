package com.dalnetec.chk.app.ui.setting

/**
 * Adapts a Kotlin function to the Rx consumer and function interfaces. Every [kind]
 * invokes [handler] with the given value; as a function the result is a [String].
 */
class Function1Consumer(
    val kind: Int,
    val handler: (Any?) -> Any?
) : qf.g<Any?>, qf.h<Any?, String> {

    override fun accept(t: Any?) {
        handler(t)
    }

    /**
     * The value from e_2.n is cast to String, so a null or non-String result throws
     * ClassCastException.
     */
    override fun apply(t: Any?): String =
        androidx.work.impl.e_2.n(handler, "\$tmp0", t, "p0", t) as String
}
