/*
 * Keyword filter that passes any non-empty string, even one of only whitespace.
 */
package com.dalnetec.chk.app.ui.search

class RequestResultNotEmptyKeyword : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.isNotEmpty()
    }
}
