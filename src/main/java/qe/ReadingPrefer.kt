package qe

data class ReadingPrefer(
    var id: Int = 0,
    var name: String = "",
    var value: String = "",
)
