/*
 * Returns a new io.reactivex.disposables.a_2 on every invocation, never reusing an earlier one.
 */
package com.dalnetec.chk.app.ui.bookdetail

internal object DisposableFactory : () -> io.reactivex.disposables.a_2 {
    override fun invoke() = io.reactivex.disposables.a_2()
}
