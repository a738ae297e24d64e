package pe

data class Book(
    var detail: String = "",
    var extra: String = "",
)
