package model

data class NavigatorItem(
    @JvmField var iconUrl: String = "",
    @JvmField var title: String = "",
)
