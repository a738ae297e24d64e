package qe

data class ReadingPreferList(
    var list: List<ReadingPrefer> = emptyList(),
)
