package domain

data class ExpandBookItem(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
)
