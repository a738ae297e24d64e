package model

// An author's note under a chapter.
data class ChapterAuthorWord(
    var id: Int = 0,
    var authorName: String = "",
    var avatar: String = "",
    var content: String = "",
)
