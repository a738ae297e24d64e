/*
 * Hands each Throwable to BookHistoryViewModel$observerHistory$disposable$1.mapError and returns
 * its result.
 */
package com.dalnetec.chk.app.ui.user.readlog;

import qf.h;

public final class ReadLogErrorMapper implements h {
    @Override
    public final Object apply(Object obj) {
        return BookHistoryViewModel$observerHistory$disposable$1.mapError((Throwable) obj);
    }
}
