package domain

// The books picked for the reader's preferences.
data class PersonalizedFilterBooks(
    var filter: FilterBookList? = null,
)
