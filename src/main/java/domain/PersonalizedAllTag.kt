package domain

// A tag tree for personalizing recommendations.
data class PersonalizedAllTag(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
    var levels: List<AllTagLevel1> = emptyList(),
)
