package domain

data class FilterBookList(
    var total: Int = 0,
    var books: List<PersonalizedBook>? = null,
)
