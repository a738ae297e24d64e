/*
 * Each class here turns an untyped (Any?) -> Any? call into a typed one. It casts its argument and
 * passes it to a saver or an error handler that is built once, at construction, from the
 * repository and the stream's emitter.
 */
package com.elritix.data

import com.elritix.data.network.model.GenreModel
import com.elritix.data.network.model.RecommendModel

// The fetch steps of GenreEmitter and SearchRecommendEmitter, handing on to the cache savers and
// error handlers that RecommendDataRepository's streams share.

@Suppress("UNCHECKED_CAST")
internal class RecommendDataRepositoryGetGenre11(
    repository: RecommendDataRepository,
    genreId: Int,
    emitter: lf.f_2<List<GenreModel>>
) : (Any?) -> Any? {
    private val saver = GenreCacheSaver(repository, genreId, emitter)
    /**
     * The cast checks only that the value is a List; the element type is unchecked.
     */
    override fun invoke(list: Any?): Any? = saver(list as List<GenreModel>)
}

internal class RecommendDataRepositoryGetGenre12(
    genre: List<GenreModel>,
    emitter: lf.f_2<List<GenreModel>>
) : (Any?) -> Any? {
    private val handler = GenreErrorHandler(genre, emitter)
    /**
     * The argument must be a Throwable; the cast throws on anything else.
     */
    override fun invoke(error: Any?): Any? = handler(error as Throwable)
}

internal class RecommendDataRepositoryGetRecommendWithCache11(
    repository: RecommendDataRepository,
    position: Int,
    page: String,
    emitter: lf.f_2<RecommendModel>
) : (Any?) -> Any? {
    private val saver = RecommendCacheSaver(repository, position, page, emitter)
    override fun invoke(model: Any?): Any? = saver(model as RecommendModel)
}

internal class RecommendDataRepositoryGetRecommendWithCache12(
    recommend: RecommendModel,
    emitter: lf.f_2<RecommendModel>
) : (Any?) -> Any? {
    private val handler = RecommendCacheErrorHandler(recommend, emitter)
    override fun invoke(error: Any?): Any? = handler(error as Throwable)
}
