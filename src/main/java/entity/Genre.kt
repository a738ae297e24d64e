package entity

// A genre of a section.
data class Genre(
    var id: Int = 0,
    var name: String = "",
    var sectionId: Int = 0,
    var cover: String = "",
    var desc: String = "",
)
