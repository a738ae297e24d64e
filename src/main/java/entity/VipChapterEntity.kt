package entity

import androidx.room.Entity

/** A VIP chapter fetched while the user had no access to it (table `vip_chapter`). */
@Entity(tableName = "vip_chapter", primaryKeys = ["bookId", "chapterId", "userId"])
data class VipChapterEntity(
    var bookId: Int = 0,
    var chapterId: Int = 0,
    var userId: Int = 0,
    var read: Boolean = false,
)
