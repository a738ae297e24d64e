package yd

// A cover link and its thumbnail.
data class CloudCover(
    var url: String = "",
    var thumbnail: String = "",
)
