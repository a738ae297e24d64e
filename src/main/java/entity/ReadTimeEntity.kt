package entity

import androidx.room.Entity

/**
 * Reading time of one session (table `read_time`), keyed by user and session start (seconds).
 * pendingDuration is the part not yet reported.
 */
@Entity(tableName = "read_time", primaryKeys = ["uid", "startTime"])
data class ReadTimeEntity(
    var startTime: Int = 0,
    var uid: Int = 0,
    var duration: Int = 0,
    var pendingDuration: Int = 0,
)
