/*
 * Feeds one genre's list to an emitter cache-first, then refreshes it from the network when the
 * copy is stale or empty. b reads a cached JSON list under a key built from the system:lang entry
 * and genreId (with lang en and genre 3, en:genre:3). It parses the list with the cache client's
 * serializer and emits it at once if it is non-empty. A non-empty list younger than one day
 * completes the emitter. Otherwise listGenres(genreId) is chained through FunctionAdapter2 kinds
 * 15 and 16, which receive the repository, genreId, the cached list and the emitter, and this
 * branch does not call onComplete itself.
 */
package com.elritix.data

import app.database.query.WebNavigator
import com.google.android.gms.internal.measurement.v5_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.GenreModel
import java.util.concurrent.TimeUnit

class GenreEmitter(val repository: RecommendDataRepository, val genreId: Int) : lf.g<List<GenreModel>> {
    override fun b(emitter: lf.f_2<List<GenreModel>>) {
                val coreStore = repository.coreStore
                val coreStore2 = coreStore.cache
                val langPrefix = coreStore2.m("system:lang")
                val s = langPrefix + ":genre:" + genreId

                // A blank cache entry yields time 0 and an empty list, which always fails the
                // freshness test and forces a fetch. A null parse result likewise becomes an empty
                // list.
                val classOfT = Pair(0L, emptyList<GenreModel>())
                val string = coreStore2.m(s)
                val pair = if (string.isBlank()) {
                    classOfT
                } else {
                    Pair(
                        coreStore2.l("$langPrefix:$s:time"),
                        WebNavigator.parseList(
                            (coreStore2.b as CacheClient).serializer(),
                            GenreModel::class.java,
                            string
                        ) ?: emptyList()
                    )
                }
                with(pair.second) {
                    if (this.isNotEmpty()) {
                        emitter.onNext(this)
                    }
                    // the cached genres are reused for one day
                    if (!((TimeUnit.DAYS.toMillis(1) + pair.first >= System.currentTimeMillis()) && this.isNotEmpty())) {
                        val source = coreStore.network.api.listGenres(genreId)
                        io.reactivex.internal.operators.single.d_2(
                            io.reactivex.internal.operators.single.d_2(
                                v5_2.o(source, source) as lf.x_2<List<GenreModel>>,
                                FunctionAdapter2(15, RecommendDataRepositoryGetGenre11(repository, genreId, emitter)),
                                1
                            ),
                            FunctionAdapter2(16, RecommendDataRepositoryGetGenre12(this, emitter)),
                            0
                        ).f()
                    } else {
                        if (this.isEmpty()) {
                            emitter.onNext(this)
                        }
                        emitter.onComplete()
                    }
                }
    }
}
