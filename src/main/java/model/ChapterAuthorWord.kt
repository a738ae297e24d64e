package model

data class ChapterAuthorWord(
    var id: Int = 0,
    var authorName: String = "",
    var avatar: String = "",
    var content: String = "",
)
