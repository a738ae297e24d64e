/*
 * Ends a failed new-genre fetch: it completes the emitter when a genre model was captured and
 * forwards the error only when that model is null.
 */
package com.elritix.data

import com.elritix.data.network.model.NewGenreListModel
import reactive.ObservableEmitter

class NewGenreErrorHandler(
    private val genre: NewGenreListModel?,
    private val emitter: ObservableEmitter<NewGenreListModel>
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (genre == null) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}
