package model

import com.elritix.domain.model.Image

// The book the end page suggests next, with a few of its chapters to read in.
data class ChoiceBook(
    var bookId: Int = 0,
    var bookName: String = "",
    var name: String = "",
    var subclassName: String = "",
    var recommendText: String = "",
    var badge: String = "",
    var intro: String = "",
    var cover: Image? = null,
    var readNum: String = "",
    var contents: MutableList<ChapterItem> = mutableListOf(),
    var count: Int = 0,
    var total: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var id: Int = 0,
    var chapterId: Int = 0,
    var chapterPosition: Int = 0,
)
