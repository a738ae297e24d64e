package oe

data class ScoreResult(
    var scored: String = "",
    var score: Int = 0,
    var time: Long = 0L,
    var info: ScoreInfo? = null,
)
