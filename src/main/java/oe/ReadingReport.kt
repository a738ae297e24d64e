package oe

// The reader's reading report.
data class ReadingReport(
    var total: Long = 0L,
    var todayRead: Long = 0L,
    var seven: List<Long> = emptyList(),
    var authority: Int = 0,
    var date: Int = 0,
)
