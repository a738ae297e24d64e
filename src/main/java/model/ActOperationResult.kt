package model

// The activity banners to show, and books that go with them.
data class ActOperationResult(
    var operations: List<com.elritix.domain.model.ActOperation> = emptyList(),
    var total: Int = 0,
    var books: List<BookItem> = emptyList(),
)
