package model

data class RecordItem(
    var bookId: Int = 0,
    var hidden: Boolean = false,
)
