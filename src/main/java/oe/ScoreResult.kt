package oe

// The reader's score of a book and the book's scores.
data class ScoreResult(
    var scored: String = "",
    var score: Int = 0,
    var time: Long = 0L,
    var info: ScoreInfo? = null,
)
