/*
 * Maps an RxJava error to a Resource carrying an ErrorState built from the code and description
 * that ErrorResolver derives, with null data.
 */
package com.dalnetec.chk.app.ui.actcenter;

import credentials.ErrorResolver;
import io.reactivex.functions.Function;
import resource.ErrorState;
import resource.Resource;

public final class BindRequestErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        Throwable error = (Throwable) obj;
        return new Resource(new ErrorState(ErrorResolver.resolve(error).code, ErrorResolver.resolve(error).desc), null);
    }
}
