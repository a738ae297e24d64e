package model

// A store navigator entry.
data class NavigatorItem(
    @JvmField var iconUrl: String = "",
    @JvmField var title: String = "",
)
