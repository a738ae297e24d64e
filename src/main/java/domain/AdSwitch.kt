package domain

// The ad-free switch: how long it lasts and whether it is on.
data class AdSwitch(
    var freeTime: Long = 0L,
    var saveTime: Long = 0L,
    var isHide: Boolean = false,
    var isFree: Boolean = false,
)
