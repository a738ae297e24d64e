package oe

// A book's licence and links for the report screen.
data class ReportInfo(
    var friendlyLink: String = "",
    var license: String = "",
    var bookName: String = "",
    var license2: String = "",
)
