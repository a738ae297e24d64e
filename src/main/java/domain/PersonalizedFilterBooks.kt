package domain

data class PersonalizedFilterBooks(
    var filter: FilterBookList? = null,
)
