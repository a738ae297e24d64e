package entity

// A book of the day.
data class TodayBook(
    var url: CoverUrl? = null,
    var id: Int = 0,
    var name: String = "",
    var synopsis: String = "",
)
