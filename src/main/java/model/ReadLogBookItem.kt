package model

data class ReadLogBookItem(
    var cover: String = "",
    var lastChapter: String = "",
    var name: String = "",
)
