package domain

// When a pop-up was last shown (seconds) and how many times.
data class UserActionShowTime(
    var id: String = "",
    var timeSeconds: Long = 0L,
    var times: Int = 0,
)
