package entity

import com.elritix.domain.model.Image

// The end-of-book page: the book, what may come next and which pop-ups are on.
data class EndPageBook(
    var chapterKey: String = "",
    var recommendTime: Long = 0L,
    var sectionEnable: Boolean = false,
    var paidPopupEnable: Boolean = false,
    var vipUnlockTipsEnable: Boolean = false,
    var bookId: Int = 0,
    var bookName: String = "",
    var endBook: String = "",
    var mayLike: String = "",
    var authorName: String = "",
    var category1Name: String = "",
    var category2Name: String = "",
    var serializationStatus: String = "",
    var free: String = "",
    var shortIntro: String = "",
    var frontCover: Image? = null,
    var wordNumber: Int = 0,
    var clickNumber: Int = 0,
    var collectionNumber: Int = 0,
    var commentNumber: Int = 0,
    var category1Id: Int = 0,
    var chapter: List<EndPageChapter> = emptyList(),
    var authorPicture: String = "",
    var authorId: Int = 0,
    var tag: List<String> = emptyList(),
)
