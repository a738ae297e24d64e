package domain

import com.elritix.domain.model.Image

// An audio book on the cloud bookshelf.
data class AudioBookShelf(
    var id: Int = 0,
    var title: String = "",
    var type: Int = 0,
    var cover: Image? = null,
    var status: Int = 0,
    var sort: Int = 0,
    var updateTime: Long = 0L,
    var chapterCount: Int = 0,
    var lastChapter: String = "",
    var author: String = "",
    var intro: String = "",
    var rating: Float = 0f,
    var readCount: Int = 0,
    var collectCount: Int = 0,
    var wordCount: Int = 0,
    var finished: Boolean = false,
    var category: String = "",
    var shelfId: Int = 0,
    var folderId: Int = 0,
    var tag: String = "",
    var url: String = "",
)
