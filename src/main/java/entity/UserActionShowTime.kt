package entity

/** The show-time saver's part of a user_action_show_time row. */
data class UserActionShowTime(
    var id: Int = 0,
    var showTime: Int = 0,
    var floatDialogClose: Boolean = false,
)
