package yd

// A picture link and its thumbnail.
data class ImageRef(
    var url: String = "",
    var thumbnail: String = "",
)
