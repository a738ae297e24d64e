package entity

// A cover picture link.
data class CoverUrl(
    var url: String = "",
)
