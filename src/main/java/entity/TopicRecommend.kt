package entity

data class TopicRecommend(
    var id: Int = 0,
    var data: List<RecommendBlock> = emptyList(),
)
