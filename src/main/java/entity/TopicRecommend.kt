package entity

import model.RecommendBlock

// A topic's recommended blocks.
data class TopicRecommend(
    var id: Int = 0,
    var data: List<RecommendBlock> = emptyList(),
)
