package domain

// When a pop-up was last shown (seconds) and how many times.
data class UserActionShowTime(
    var id: Int = 0,
    var timeSeconds: Int = 0,
    var times: Int = 0,
)
