package model

data class ActOperationResult(
    var operations: String = "",
    var total: Int = 0,
)
