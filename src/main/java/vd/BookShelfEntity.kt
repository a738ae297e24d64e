package vd

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A book_shelf row: a book on the shelf (bookId > 0) or a folder (bookId <= 0, keyed by name).
 * `top` is 1 for pinned and 2 for the user's default folder; `tId` is the item key, `order` the
 * place on the shelf and `orderFile` the place inside a folder, as the shelf SQL names them.
 */
@Entity(tableName = "book_shelf", indices = [Index(value = ["userId", "tId"], unique = true)])
data class BookShelfEntity(
    var chapterCount: Int = 0,
    var readChapterId: Int = 0,
    var updateTime: Long = 0L,
    var status: Int = 0,
    var sectionId: Int = 0,
    var lastChapterTitle: String = "",
    var lastChapterId: Int = 0,
    var bookId: Int = 0,
    var name: String = "",
    var label: String = "",
    @Embedded(prefix = "cover_") var cover: ImageEntity? = null,
    var intro: String = "",
    var tags: List<String> = emptyList(),
    @ColumnInfo(name = "tId") var key: String = "",
    var folderName: String = "",
    var readProgress: Float = 0f,
    @ColumnInfo(name = "order") var sortOrder: Int = 0,
    var orderFile: Int = 0,
    var shelfType: Int = 0,
    @ColumnInfo(name = "top") var topFlag: Int = 0,
    var badge: String = "",
    var vipFlag: Int = 0,
    var userId: Int = 0,
    var syncTime: Long = 0L,
    var bookUpdateState: Int = 0,
    @PrimaryKey(autoGenerate = true) var id: Int = 0,
) {
    @Ignore
    var isSelected: Boolean = false

    /** bookId under the name the ad and H5 managers read from the shelf stream. */
    val book_id: Int get() = bookId
}
