package com.dalnetec.chk.app.ui.booktopic;

import qf.h;

/**
 * Maps a stream error to the book-topic view model's error state.
 */
public final class BookTopicErrorMapper implements h {

    @Override
    public final Object apply(Object obj) {
        return BookTopicViewModel$observerBookSelection$disposable$1.toErrorState((Throwable) obj);
    }
}
