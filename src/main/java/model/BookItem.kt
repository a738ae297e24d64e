package model

data class BookItem(
    var category: String = "",
    var cover: String = "",
    var description: String = "",
    var id: Int = 0,
    var image: String = "",
    var label: String = "",
    var name: String = "",
    var status: Int = 0,
    var subcategory: String = "",
    var title: String = "",
    var updateState: String = "",
)
