/*
 * Converts a Throwable into an error value, with type choosing the form: 0 yields an ErrorResult,
 * and any other value yields a Resource holding a ResourceError and no data.
 */
package com.dalnetec.chk.app.ui.bookstore.storemore;

import qf.h;

import resource.Resource;
import resource.ResourceError;

public final class StoreMoreErrorMapper implements h {

    public final int type;

    public StoreMoreErrorMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        int type = this.type;
        Throwable error = (Throwable) obj;
        switch (type) {
            case 0:
                return new ErrorResult(androidx.work.impl.e_2.e(error, "it", error), androidx.work.impl.e_2.q("desc", error));
            default:
                {
                    // Both forms take the same integer and string, produced by the same helper
                    // calls on the throwable.
                    int code = androidx.work.impl.e_2.e(error, "it", error);
                    String desc = androidx.work.impl.e_2.q("desc", error);
                    return new Resource(new ResourceError(code, desc), null);
                }
        }
    }
}
