package model

import com.elritix.domain.model.Image

// A book on the cloud bookshelf.
data class CloudShelfItem(
    var bookId: Int = 0,
    var name: String = "",
    var chapterId: Int = 0,
    var chapterTitle: String = "",
    var updateTime: Long = 0L,
    var lastChapterTitle: String = "",
    var cover: Image? = null,
    var status: Boolean = false,
    var badge: String = "",
)
