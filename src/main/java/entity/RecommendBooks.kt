package entity

// The books the welfare screen recommends.
data class RecommendBooks(
    var books: List<model.Book> = emptyList(),
)
