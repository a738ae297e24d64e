package model

// A banner: picture, title and link.
data class BannerItem(
    @JvmField var imageUrl: String = "",
    @JvmField var title: String = "",
    @JvmField var link: String = "",
    @JvmField var image: String = "",
)
