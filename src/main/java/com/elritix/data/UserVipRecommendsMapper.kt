/*
 * Converts each store recommendation model into a RecommendBlock, keeping order; an empty list
 * yields an empty list.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import mapper.toRecommendBlock
import model.RecommendBlock

object UserVipRecommendsMapper : (List<StoreRecommendModel>) -> List<RecommendBlock> {
    override fun invoke(it: List<StoreRecommendModel>) = it.map { it.toRecommendBlock() }
}
