package model

data class Book(
    var authorInfo: String = "",
    var bookInfo: String = "",
    var bookItem: String = "",
    var chapter: String = "",
    var cover: String = "",
    var item: String = "",
    var last_read_chapter_id: String = "",
    var latest_chapter_id: String = "",
    var name: String = "",
    var shelfInfo: String = "",
)
