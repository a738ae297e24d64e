package oe

// The reader's reading report.
data class ReadingReport(
    var total: Int = 0,
    var todayRead: String = "",
    var seven: String = "",
    var authority: String = "",
    var date: String = "",
)
