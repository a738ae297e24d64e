package entity

import com.elritix.domain.model.Image

// A book in a topic's book list.
data class BookItem2(
    var id: Int = 0,
    var bookName: String = "",
    var authorName: String = "",
    var wordNumber: Int = 0,
    var clickNumber: Int = 0,
    var collectionNumber: Int = 0,
    var commentNumber: Int = 0,
    var category1Name: String = "",
    var category2Name: String = "",
    var serializationStatus: String = "",
    var shortIntro: String = "",
    var free: String = "",
    var showInCategory: String = "",
    var updateTime: Long = 0L,
    var frontCover: Image? = null,
    var lastChapterId: Int = 0,
    var lastChapterName: String = "",
    var lastChapterUpdateTime: Long = 0L,
    var lastReadTime: Long = 0L,
    var inLibrary: Boolean = false,
)
