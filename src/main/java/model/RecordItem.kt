package model

// A reading record and whether it is hidden.
data class RecordItem(
    var bookId: Int = 0,
    var hidden: Boolean = false,
)
