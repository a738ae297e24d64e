package model

// A store navigation entry and where it leads.
data class NavigationItem(
    @JvmField var actionUri: String = "",
    @JvmField var icon: String = "",
    @JvmField var link: String = "",
    @JvmField var name: String = "",
    @JvmField var path: String = "",
    @JvmField var section: Int = 0,
)
