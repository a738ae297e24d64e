package app.reader.domain.model

// The titles the search box cycles through as placeholders.
data class PlaceholderList(
    var list: List<BookName> = emptyList(),
)
