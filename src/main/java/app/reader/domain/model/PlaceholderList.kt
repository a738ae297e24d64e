package app.reader.domain.model

data class PlaceholderList(
    var list: List<BookName> = emptyList(),
)
