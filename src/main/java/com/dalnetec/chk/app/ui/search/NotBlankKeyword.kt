/*
 * Keyword filter that rejects empty strings and, after trimming, whitespace-only ones such as "
 * ".
 */
package com.dalnetec.chk.app.ui.search

class NotBlankKeyword : (String) -> Boolean {
    override fun invoke(it: String): Boolean {
        return it.trim().isNotEmpty()
    }
}
