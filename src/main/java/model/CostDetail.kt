package model

// A spending record: which book and chapter it was for, what it cost, and whether it was a batch
// purchase.
data class CostDetail(
    var bookId: Int = 0,
    var batchId: Int = 0,
    var batchSubscribe: Boolean = false,
    var chapterTitle: String = "",
    var coin: Int = 0,
    var premium: Int = 0,
    var createTime: Long = 0L,
)
