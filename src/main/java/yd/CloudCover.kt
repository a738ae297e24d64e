package yd

data class CloudCover(
    var url: String = "",
    var thumbnail: String = "",
)
