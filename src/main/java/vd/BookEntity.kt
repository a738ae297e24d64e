package vd

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached book (table `book`). The id column is `bookId`, as the SQL in BookShelfSqlQuery names
 * it; the chapter/update columns are the ones those statements set.
 */
@Entity(tableName = "book")
data class BookEntity(
    @PrimaryKey @ColumnInfo(name = "bookId") var id: Int = 0,
    var name: String = "",
    var chapterCount: Int = 0,
    var label: String = "",
    var categoryId: Int = 0,
    @Embedded(prefix = "cover_") var cover: ImageEntity? = null,
    var intro: String = "",
    var shortIntro: String = "",
    var subclassName: String = "",
    var keywords: String = "",
    var wordCount: Int = 0,
    var tags: List<String> = emptyList(),
    var lastUpdateTime: Long = 0L,
    var readCount: Int = 0,
    var lastChapterId: Int = 0,
    var voteCount: Int = 0,
    var lastChapterTitle: String = "",
    var className: String = "",
    var status: Int = 0,
    var sectionId: Int = 0,
    var vip: Boolean = false,
    var cacheTime: Long = 0L,
    var badge: String = "",
    var isFavorite: Boolean = false,
    var score: Float = 0f,
    var copyright: String = "",
    var hotValue: Int = 0,
    var targetAudience: String = "",
    var freeType: Int = 0,
    var recommendText: String = "",
    var authorName: String = "",
    var originalTitle: String? = null,
    var rankPosition: Int = 0,
    var commentCount: Int = 0,
    var chargeType: Int = 0,
    var isAudioBook: Boolean = false,
    var hidden: Boolean = false,
    var chapterUpdateTime: Long = 0L,
    var chapterLatestUpdate: Long = 0L,
    var bookUpdateTime: Long = 0L,
    var bookUpdateState: Int = 0,
) {
    /** The time (seconds) the row was cached; read as updateTime by the freshness checks. */
    val updateTime: Long get() = cacheTime
}
