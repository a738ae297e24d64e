/*
 * Wraps ranking categories in a success-state resource so a loaded type list can be emitted as
 * data.
 */
package com.dalnetec.chk.app.ui.ranking

import resource.Resource as ComponentResource
import resource.SuccessState
import model.RankingCategory

object RankingTypeListToResource : (List<RankingCategory>) -> ComponentResource<*> {
    override fun invoke(rankingTypes: List<RankingCategory>): ComponentResource<*> {
        return ComponentResource(SuccessState, rankingTypes)
    }
}
