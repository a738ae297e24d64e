/*
 * Converts a list of StoreRecommendModel into RecommendBlock values through toRecommendBlock, one
 * per item, in order.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import model.RecommendBlock
import mapper.toRecommendBlock

object NewBooksMapper : (List<StoreRecommendModel>) -> List<RecommendBlock> {

    override fun invoke(list: List<StoreRecommendModel>): List<RecommendBlock> {
        return list.map { it.toRecommendBlock() }
    }
}
