package entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * When a user-action pop-up was last shown (table `user_action_show_time`, one row per pop-up
 * id): time_seconds and times as the dialog repository reads them, showTime and
 * floatDialogClose as the show-time saver (appset.h) writes them through UserActionShowTime.
 */
@Entity(tableName = "user_action_show_time")
data class UserActionShowTimeEntity(
    @PrimaryKey var id: Int = 0,
    @ColumnInfo(defaultValue = "0") var time_seconds: Int = 0,
    @ColumnInfo(defaultValue = "0") var times: Int = 0,
    @ColumnInfo(defaultValue = "0") var showTime: Int = 0,
    @ColumnInfo(defaultValue = "0") var floatDialogClose: Boolean = false,
)
