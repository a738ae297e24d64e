package pe

import com.elritix.domain.model.Image

// A book or folder on the bookshelf.
data class DomainBookShelf(
    var chapterCount: Int = 0,
    var readChapterId: Int = 0,
    var updateTime: Long = 0L,
    var status: Int = 0,
    var sectionId: Int = 0,
    var lastChapterTitle: String = "",
    var lastChapterId: Int = 0,
    var cover: Image? = null,
    var intro: String = "",
    var tags: String = "",
    var key: String = "",
    var bookId: Int = 0,
    var folderName: String = "",
    var id: Int = 0,
    var name: String = "",
    var label: String = "",
    var readProgress: String = "",
    var sortOrder: String = "",
    var shelfType: String = "",
    var syncTime: Long = 0L,
    var isSelected: Boolean = false,
    var topFlag: Boolean = false,
    var badge: String = "",
    var vipFlag: String = "",
)
