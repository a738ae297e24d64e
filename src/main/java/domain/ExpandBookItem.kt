package domain

// A book offered to expand the reader's taste.
data class ExpandBookItem(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
)
