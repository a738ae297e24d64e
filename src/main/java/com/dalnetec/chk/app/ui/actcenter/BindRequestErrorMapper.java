package com.dalnetec.chk.app.ui.actcenter;

import reactive.Function;

public final class BindRequestErrorMapper implements Function {
    @Override
    public final Object apply(Object obj) {
        // Casts the input to Throwable; any other type throws ClassCastException.
        return ActCenterViewModel$bindRequest$disposable$1.mapError((Throwable) obj);
    }
}
