package qe

data class PreferenceList(
    var labels: List<PreferenceLabel> = emptyList(),
)
