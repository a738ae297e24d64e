package qe

// The reader's reading preferences.
data class ReadingPreferList(
    var list: List<ReadingPrefer> = emptyList(),
)
