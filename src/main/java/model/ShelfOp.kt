package model

// A pending bookshelf change (add or remove) to send to the server.
data class ShelfOp(
    var id: Long = 0L,
    var bookId: Int = 0,
    var op: Int = 0,
)
