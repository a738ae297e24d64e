/*
 * Immutable failure item holding a numeric code and a message. Two instances are equal when both
 * fields match, and hashCode combines both fields so that equal errors hash alike.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore

class ErrorResult(val code: Int, val message: String) : StoreMoreItem() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ErrorResult) return false

        if (code != other.code) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = code
        result = 31 * result + message.hashCode()
        return result
    }

    override fun toString(): String {
        return "Error(code=$code, message=$message)"
    }
}
