/*
 * Lets one function serve three callback interfaces: accept calls it for any index and drops the
 * result, apply returns the result, and test casts the result to Boolean.
 */
package com.dalnetec.chk.app.ui.accountcenter.record

import qf.g
import qf.h
import qf.i_2

class Function1Wrapper(private val index: Int, private val function: (Any?) -> (Any?)) : g<Any?>, i_2<Any?>, h<Any?, Any?> {
    override fun accept(`object`: Any?) {
        when(index){
            0, 1, 3, 4, 5, 6, 7, 8, 10, 11, 13, 15, 17, 18, 19, 20, 21, 22 -> function(`object`)
            else -> function(`object`)
        }
    }

    override fun apply(t: Any?): Any? {
        return function(t)
    }

    override fun test(t: Any?): Boolean {
        return function(t) as Boolean
    }
}
