package model

// A store banner.
data class StoreData(
    @JvmField var image: String = "",
    @JvmField var link: String = "",
    @JvmField var title: String = "",
)
