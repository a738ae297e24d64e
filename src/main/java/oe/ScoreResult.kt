package oe

// The reader's score of a book and the book's scores.
data class ScoreResult(
    var scored: Boolean = false,
    var score: Float = 0f,
    var time: Long = 0L,
    var info: ScoreInfo? = null,
)
