package model

data class NavigatorItem(
    var iconUrl: String = "",
    var title: String = "",
)
