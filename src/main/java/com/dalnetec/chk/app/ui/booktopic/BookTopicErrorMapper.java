/*
 * Resolves a Throwable through ErrorResolver and wraps its code and description in a
 * BookTopicError.
 */
package com.dalnetec.chk.app.ui.booktopic;

import qf.h;

public final class BookTopicErrorMapper implements h {

    @Override
    public final Object apply(Object obj) {
        credentials.ResolvedError error = credentials.ErrorResolver.resolve((Throwable) obj);
        return new BookTopicError(error.code, error.desc);
    }
}
