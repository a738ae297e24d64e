package model

data class BannerItem(
    var imageUrl: String = "",
    var title: String = "",
    var link: String = "",
)
