package entity

data class TodayBooks(
    var data: List<TodayBook> = emptyList(),
    var content: String = "",
)
