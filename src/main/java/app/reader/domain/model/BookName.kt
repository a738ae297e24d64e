package app.reader.domain.model

// A book title shown as a search placeholder.
data class BookName(
    var name: String = "",
)
