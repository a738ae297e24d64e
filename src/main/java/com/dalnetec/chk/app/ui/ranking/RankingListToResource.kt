/*
 * Wraps a list of ranking books in a success-state resource so a loaded page can be emitted as
 * data.
 */
package com.dalnetec.chk.app.ui.ranking

import resource.Resource as ComponentResource
import resource.SuccessState
import model.RankingBook

object RankingListToResource : (List<RankingBook>) -> ComponentResource<*> {
    override fun invoke(books: List<RankingBook>): ComponentResource<*> {
        return ComponentResource(SuccessState, books)
    }
}
