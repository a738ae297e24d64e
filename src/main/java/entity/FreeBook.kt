package entity

// A free book offered after preferences are picked.
data class FreeBook(
    var cover: BookCover? = null,
    var id: Int = 0,
    var status: Int = 0,
    var name: String = "",
    var enName: String = "",
    var author: String = "",
    var introduce: String = "",
    var chapterNum: Int = 0,
    var tag: String = "",
    var year: Int = 0,
)
