package entity

data class CoverUrl(
    var url: String = "",
)
