package model

// Until when a book is free.
data class BookFreeInfo(
    var timestamp: Long = 0L,
)
