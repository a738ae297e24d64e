package com.elritix.data

/** Hands the value to the repository's callback. */
internal object AccountDataRepositoryAddReminderBook1 {
    fun applyFunction(function: (Any?) -> Any?, t: Any?): Any? = function(t)
}
