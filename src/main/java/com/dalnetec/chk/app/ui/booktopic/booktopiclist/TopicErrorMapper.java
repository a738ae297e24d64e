/*
 * Resolves the incoming Throwable with ErrorResolver and returns its code and description as a
 * TopicErrorResult.
 */
package com.dalnetec.chk.app.ui.booktopic.booktopiclist;

import qf.h;

public final class TopicErrorMapper implements h {

    @Override
    public final Object apply(Object obj) {
        credentials.ResolvedError error = credentials.ErrorResolver.resolve((Throwable) obj);
        return new TopicErrorResult(error.code, error.desc);
    }
}
