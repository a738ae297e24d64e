package qe

// A labelled group of reading preferences.
data class PreferenceLabel(
    var name: String = "",
    var list: List<PreferenceItem> = emptyList(),
)
