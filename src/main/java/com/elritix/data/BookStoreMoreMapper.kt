/*
 * Converts one StoreRecommendModel into a RecommendBlock by calling toRecommendBlock; it keeps no
 * state and adds no logic.
 */
package com.elritix.data

import com.elritix.data.network.model.StoreRecommendModel
import model.RecommendBlock
import mapper.toRecommendBlock

object BookStoreMoreMapper : (StoreRecommendModel) -> RecommendBlock {

    override fun invoke(it: StoreRecommendModel): RecommendBlock {
        return it.toRecommendBlock()
    }
}
