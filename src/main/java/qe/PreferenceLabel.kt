package qe

data class PreferenceLabel(
    var name: String = "",
    var list: List<PreferenceItem> = emptyList(),
)
