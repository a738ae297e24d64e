/*
 * Feeds the search recommendation for one position to an emitter cache-first, and refetches when
 * the copy is stale or has no books. The cached JSON and its timestamp sit under keys built from
 * the system:lang entry, the position and the user id, so different users and languages never
 * share an entry. For example, with lang en, position 2 and user 42, the keys are
 * en:search:recommend:2_42 and en:search:recommend_time:2_42. A fresh copy with books is emitted
 * and the emitter completes. Otherwise getRecommend("search", position, 999) is chained through
 * FunctionAdapter2 kinds 17 and 18, which get the repository, the position, the cached model and
 * the emitter.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.data.cache.CacheClient
import com.elritix.data.network.model.RecommendModel
import com.elritix.data.network.model.RecommendModelJsonAdapter
import time.TimeUtils

class SearchRecommendEmitter(val repository: RecommendDataRepository, val position: Int?) : lf.g<RecommendModel> {
    override fun b(emitter: lf.f_2<RecommendModel>) {
                // position must be non-null. A null value throws NullPointerException before any
                // cache read.
                val intValue = position!!
                val coreStore = repository.coreStore
                val cache = coreStore.cache
                val userId = coreStore.getUserId().toString()
                val lang = cache.m("system:lang")
                val json = cache.m(lang + ":search:recommend:" + intValue + "_" + userId)
                // A blank entry yields time 0 and a default RecommendModel. A null parse result
                // also falls back to a default model.
                val pair = if (json.isBlank()) {
                    Pair(0L, RecommendModel())
                } else {
                    val time = cache.l(lang + ":search:recommend_time:" + intValue + "_" + userId)
                    val model = RecommendModelJsonAdapter((cache.b as CacheClient).serializer()).fromJson(json)
                    Pair(time, model ?: RecommendModel())
                }
                with(pair.second) {
                    if (!this.books.isNullOrEmpty()) {
                        emitter.onNext(this)
                    }
                    // the cached recommendation is reused for 30 minutes
                    if (TimeUtils.isValid(pair.first) && pair.first + 1800000L >= System.currentTimeMillis() && !this.books.isNullOrEmpty()) {
                        emitter.onComplete()
                    } else {
                        val source = coreStore.network.api.getRecommend("search", intValue, 999)
                        io.reactivex.internal.operators.completable.d_2(
                            io.reactivex.internal.operators.completable.d_2(
                                io.reactivex.internal.operators.single.d_2(
                                    io.reactivex.internal.operators.single.d_2(
                                        v5_2.o(source, source) as lf.x_2<RecommendModel>,
                                        FunctionAdapter2(17, RecommendDataRepositoryGetRecommendWithCache11(repository, intValue, "search", emitter)),
                                        1
                                    ),
                                    FunctionAdapter2(18, RecommendDataRepositoryGetRecommendWithCache12(this, emitter)),
                                    0
                                ),
                                2
                            ),
                            3
                        ).f()
                    }
                }
    }
}
