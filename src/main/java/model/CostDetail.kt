package model

// A spending record: which book it was for and whether it was a batch purchase.
data class CostDetail(
    var bookId: Int = 0,
    var batchId: Int = 0,
    var batchSubscribe: Boolean = false,
)
