package pe

import com.elritix.domain.model.Image

// A book in a genre's book list.
data class GenreBook(
    var id: Int = 0,
    var sectionId: Int = 0,
    var title: String = "",
    var authorName: String = "",
    var wordCount: Int = 0,
    var chapterCount: Int = 0,
    var intro: String = "",
    var category: String = "",
    var subcategory: String = "",
    var status: Int = 0,
    var updateTime: Long = 0L,
    var label: String = "",
    var cover: Image? = null,
    var score: Float = 0f,
    var readCount: Int = 0,
)
