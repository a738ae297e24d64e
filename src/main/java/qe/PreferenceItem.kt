package qe

// A reading preference the reader can pick.
data class PreferenceItem(
    var id: Int = 0,
    var name: String = "",
    var cover: String = "",
    var style: Int = 0,
    var selected: Boolean = false,
)
