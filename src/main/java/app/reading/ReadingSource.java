/*
 * Contract: load reading state from a context, or return current state.
 */
package app.reading;

import request.ReadingContext;

import state.ReadingState;

public interface ReadingSource {
    ReadingState load(ReadingContext readingContext);

    ReadingState current();
}
