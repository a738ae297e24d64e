/*
 * Converts any Throwable to its API error code and description and emits both, wrapped in
 * Benefits, on errorSubject.
 */
package com.dalnetec.chk.app.ui.account.email.bindemail

import ai.toApiError
import oe.Benefits

class EmailLoginErrorHandler(private val model: BindOrLoginEmailViewModel) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        val code = p1.toApiError().code
        val desc = p1.toApiError().desc
        model.errorSubject.onNext(Benefits(code, desc))
    }
}
