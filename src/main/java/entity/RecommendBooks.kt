package entity

data class RecommendBooks(
    var books: List<model.Book> = emptyList(),
)
