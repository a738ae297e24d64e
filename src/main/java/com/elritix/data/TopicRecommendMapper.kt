/*
 * Converts a TopicRecommendModel into TopicRecommend, keeping its id and mapping each data entry
 * to a RecommendBlock through toRecommendBlock.
 */
package com.elritix.data

import com.elritix.data.network.model.TopicRecommendModel
import entity.TopicRecommend
import mapper.toRecommendBlock

object TopicRecommendMapper : (TopicRecommendModel) -> TopicRecommend {

    override fun invoke(it: TopicRecommendModel): TopicRecommend {
        return TopicRecommend(
            id = it.id,
            data = it.data.map { r -> r.toRecommendBlock() }
        )
    }
}
