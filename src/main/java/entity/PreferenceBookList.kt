package entity

data class PreferenceBookList(
    var list: List<Book> = emptyList(),
    var list2: List<FreeBook>? = null,
    var list22: List<Any> = emptyList(),
    var category1Id: Int = 0,
    var recommendTime: Long = 0L,
    var tagName: String = "",
)
