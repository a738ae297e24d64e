/*
 * Builds ranking queries: the list of ranking names and the books under one ranking type. Both
 * methods take a nullable section and fall back to coreStore.cache.o() when it is null. Each
 * passes the API request to v5_2.o, casts the result to lf.x_2, and hands it to e_2 with a
 * FunctionAdapter2 (kinds 2 and 3) and the constant 2.
 */
package com.elritix.data

import com.google.android.gms.internal.measurement.v5_2
import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import io.reactivex.internal.operators.single.e_2
import java.util.concurrent.TimeUnit

class RankDataRepository(
    val coreStore: CoreStore
) {
    private val sixHoursMillis = TimeUnit.HOURS.toMillis(6)

    fun listRankingType(section: Int?): e_2 {
        val source = coreStore.network.api.listRankNames(section ?: coreStore.cache.o())
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<RankNameModel>>,
            FunctionAdapter2(2, RankDataRepositoryListRankingType1),
            2
        )
    }

    /** The rankings under the name the ranking screen calls them by. */
    fun listRankingTypeList(section: Int?): e_2 = listRankingType(section)

    /**
     * type is passed to listRankBooks unchanged. A non-null section, including 0, is used as
     * given.
     */
    fun listRankingList(type: String, section: Int?): e_2 {
        val source = coreStore.network.api.listRankBooks(type, section ?: coreStore.cache.o())
        return e_2(
            v5_2.o(source, source) as lf.x_2<List<RankBookModel>>,
            FunctionAdapter2(3, RankDataRepositoryListRankingList1),
            2
        )
    }
}
