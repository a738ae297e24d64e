package com.dalnetec.chk.app.ui.booktopic.booktopiclist;

import qf.h;

/**
 * Converts a stream error into the topic view model's error state.
 */
public final class TopicErrorMapper implements h {

    @Override
    public final Object apply(Object obj) {
        return TopicViewModel$observertopic$disposable$1.errorToState((Throwable) obj);
    }
}
