package com.elritix.data

import com.elritix.data.network.model.RankBookModel
import com.elritix.data.network.model.RankNameModel
import com.facebook.appevents.i_2
import model.RankingBook
import model.RankingCategory

/** The rankings of a section as the ranking tabs show them: the type key and its title. */
internal val RankDataRepositoryListRankingType1: (Any?) -> Any? = { list ->
    (list as List<*>).map { val rank = it as RankNameModel; RankingCategory(rank.type.toString(), rank.name) }
}

/** The books of one ranking, best first as the server sends them. */
internal val RankDataRepositoryListRankingList1: (Any?) -> Any? = { list ->
    (list as List<*>).map {
        val book = it as RankBookModel
        RankingBook(book.id.toLong(), book.name, book.status, book.intro, i_2.l(book.cover), book.category)
    }
}
