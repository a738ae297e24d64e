package entity

data class BannerItem(
    var link: String = "",
)
