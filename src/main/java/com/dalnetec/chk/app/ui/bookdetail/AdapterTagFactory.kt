/*
 * Supplies a fresh BookDetailTagAdapter on every invocation, taking no arguments.
 */
package com.dalnetec.chk.app.ui.bookdetail

internal object AdapterTagFactory : () -> BookDetailTagAdapter {
    override fun invoke() = BookDetailTagAdapter()
}
