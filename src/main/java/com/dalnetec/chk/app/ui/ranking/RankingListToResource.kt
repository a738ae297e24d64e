package com.dalnetec.chk.app.ui.ranking

import domain.ComponentResource
import domain.SuccessState
import model.RankingBook

object RankingListToResource : (List<RankingBook>) -> ComponentResource {
    override fun invoke(books: List<RankingBook>): ComponentResource {
        // Always success; an empty list is still wrapped as success.
        return ComponentResource(SuccessState, books)
    }
}
