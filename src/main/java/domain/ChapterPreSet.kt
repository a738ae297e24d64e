package domain

data class ChapterPreSet(
    var one: String = "",
    var two: String = "",
    var three: String = "",
    var four: String = "",
)
