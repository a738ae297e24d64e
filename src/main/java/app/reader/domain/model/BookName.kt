package app.reader.domain.model

data class BookName(
    var name: String = "",
)
