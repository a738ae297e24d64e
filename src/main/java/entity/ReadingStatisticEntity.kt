package entity

import androidx.room.Entity

/**
 * Reading time per user and day (table `reading_statistic`; date is the day's number as the
 * reading report gives it); pendingTimeSeconds is the part not yet reported to the server.
 */
@Entity(tableName = "reading_statistic", primaryKeys = ["date", "userId"])
data class ReadingStatisticEntity(
    var date: Int = 0,
    var userId: Int = 0,
    var timeSeconds: Int = 0,
    var pendingTimeSeconds: Int = 0,
)
