package entity

data class BookItem(
    var id: Int = 0,
    var name: String = "",
)
