package oe

// A boutique section: its layout type (1 book list, 2 a nested row), title and books.
class SelectedItem {
    var id: Int = 0
    var type: Int = 0
    var title: String = ""
    var desc: String = ""
    var books: List<model.BookItem> = emptyList()

    /** The nested row shows the same books. */
    val items: List<model.BookItem> get() = books
}
