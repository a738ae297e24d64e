package qe

// A reading preference.
data class ReadingPrefer(
    var id: Int = 0,
    var name: String = "",
    var value: String = "",
)
