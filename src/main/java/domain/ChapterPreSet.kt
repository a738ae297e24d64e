package domain

// The four chapter previews of a personalized book.
data class ChapterPreSet(
    var one: String = "",
    var two: String = "",
    var three: String = "",
    var four: String = "",
)
