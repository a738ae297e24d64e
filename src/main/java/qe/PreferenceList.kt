package qe

// The groups of reading preferences.
data class PreferenceList(
    var labels: List<PreferenceLabel> = emptyList(),
)
