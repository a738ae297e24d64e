/*
 * Supplies a fresh BookDetailAdapter each time it is invoked as a function.
 */
package com.dalnetec.chk.app.ui.bookdetail

internal object AdapterFactory : () -> BookDetailAdapter {
    override fun invoke() = BookDetailAdapter()
}
