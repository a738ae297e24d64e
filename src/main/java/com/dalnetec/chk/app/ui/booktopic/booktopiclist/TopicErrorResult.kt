/*
 * Error list entry holding a failure code and message.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist

data class TopicErrorResult(val code: Int, val message: String) : TopicListItemBase() {
    override fun toString(): String = "Error(code=$code, message=$message)"
}
