package oe

data class ScoreInfo(
    var goodCount: Int = 0,
    var normalCount: Int = 0,
    var badCount: Int = 0,
)
