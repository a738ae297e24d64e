package model

data class ActOperationResult(
    var operations: List<com.elritix.domain.model.ActOperation> = emptyList(),
    var total: Int = 0,
    var books: List<BookItem> = emptyList(),
)
