package model

// A store banner.
data class StoreData(
    @JvmField var image: String = "",
    @JvmField var link: String = "",
    @JvmField var title: String = "",
    @JvmField var type: String = "",
    @JvmField var value: String = "",
)
