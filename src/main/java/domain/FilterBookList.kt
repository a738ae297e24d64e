package domain

// The books matching the reader's filter, and their total.
data class FilterBookList(
    var total: Int = 0,
    var books: List<PersonalizedBook>? = null,
)
