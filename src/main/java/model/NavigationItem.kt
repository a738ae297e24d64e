package model

data class NavigationItem(
    var actionUri: String = "",
    var icon: String = "",
    var link: String = "",
    var name: String = "",
    var path: String = "",
    var section: Int = 0,
)
