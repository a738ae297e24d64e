package oe

// A typo report.
data class Proofread(
    var id: Int = 0,
    var book: String = "",
    var chapter: String = "",
    var customer: Int = 0,
    var forbid: Int = 0,
    var customerName: String = "",
    var time: Long = 0L,
    var paragraphContent: String = "",
    var data: String = "",
)
