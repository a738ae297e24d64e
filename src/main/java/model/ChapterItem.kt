package model

// A chapter preview on the end page.
data class ChapterItem(
    var desc: String = "",
    var title: String = "",
    var id: Int = 0,
)
