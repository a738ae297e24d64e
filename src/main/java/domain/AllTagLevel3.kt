package domain

// A tag.
data class AllTagLevel3(
    var id: Int = 0,
    var name: String = "",
)
