package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel

/** The rankings of a section, in the server's order; the ranking screen reads them as is. */
internal val RankDataRepositoryListRankingType1: (Any?) -> Any? = { list -> (list as List<*>).filterIsInstance<RankNameModel>() }

/** The books of one ranking, best first as the server sends them. */
internal val RankDataRepositoryListRankingList1: (Any?) -> Any? = { list -> (list as List<*>).filterIsInstance<RankBookModel>() }
