package yd

data class ImageRef(
    var url: String = "",
    var thumbnail: String = "",
)
