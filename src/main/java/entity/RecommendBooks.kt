package entity

data class RecommendBooks(
    var books: String = "",
)
