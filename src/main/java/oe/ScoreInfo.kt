package oe

// How many good, normal and bad scores a book has.
data class ScoreInfo(
    var goodCount: Int = 0,
    var normalCount: Int = 0,
    var badCount: Int = 0,
)
