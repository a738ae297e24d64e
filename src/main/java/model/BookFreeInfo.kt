package model

data class BookFreeInfo(
    var timestamp: Long = 0L,
)
