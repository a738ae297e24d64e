package entity

/**
 * A library row as LibraryQueryCallable reads it (the columns of the `library` table, in its
 * constructor order).
 */
data class ChapterEntity(
    val bookId: Int,
    val chapterId: Int,
    val chapterPosition: Int,
    val indexPosition: Int,
    val chapterTitle: String?,
    val readTime: Long,
    val favorite: Boolean,
    val autoSubscribe: Boolean,
    val favTime: Long,
    val isGive: Int,
    val uid: Int,
    val badgeText: String?,
    val badgeColor: String?,
    val firstChapterId: Int,
)
