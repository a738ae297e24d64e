/*
 * Turns a Throwable into a result by passing it, with the stored source object, to the error
 * handler of one of three balance-refresh helpers chosen by kind.
 */
package com.elritix.data.transform;

import functions.Function;

public final class ThrowableMapper implements Function {
    public final int kind;
    public final Object source;

    public ThrowableMapper(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override // functions.Function
    public final Object apply(Object p0) {
        switch (kind) {
            case 0:
                return ApiTransform$flowableRefreshBalance$1$1.handleError(source, (Throwable) p0);
            case 1:
                return ApiTransform$observableRefreshBalance$1$1.handleError(source, (Throwable) p0);
            // Any kind other than 0 or 1 uses the single-refresh handler; an argument that is not
            // a Throwable fails the cast.
            default:
                return ApiTransform$singleRefreshBalance$1$1.handleError(source, (Throwable) p0);
        }
    }
}
