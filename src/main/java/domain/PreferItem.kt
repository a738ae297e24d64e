package domain

// One reading preference the reader picked: its kind and value.
data class PreferItem(
    var type: Int = 0,
    var value: String = "",
)
