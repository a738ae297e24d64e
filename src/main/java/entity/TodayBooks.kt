package entity

// The books of the day.
data class TodayBooks(
    var data: List<TodayBook> = emptyList(),
    var content: String = "",
)
