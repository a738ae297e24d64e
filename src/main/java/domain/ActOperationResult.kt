package domain

data class ActOperationResult(
    var books: String = "",
    var operations: String = "",
    var total: Int = 0,
)
