/*
 * Decides how a genre fetch failure ends the stream: it completes quietly when the captured genre
 * list is non-empty and signals the error only when that list is empty.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import reactive.ObservableEmitter

class GenreErrorHandler(
    private val genre: List<GenreModel>,
    private val emitter: ObservableEmitter<List<GenreModel>>
) : (Throwable) -> Unit {

    override fun invoke(t: Throwable) {
        if (genre.isEmpty()) {
            emitter.onError(t)
        } else {
            emitter.onComplete()
        }
    }
}
