package entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** Whether the user liked a comment (table `comment_like`; like is 1 or 0). */
@Entity(tableName = "comment_like")
data class CommentLikeEntity(
    @PrimaryKey var id: Int = 0,
    var like: Int = 0,
)
