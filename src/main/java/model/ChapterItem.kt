package model

data class ChapterItem(
    var desc: String = "",
    var title: String = "",
)
