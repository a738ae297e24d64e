package oe

data class ReportInfo(
    var friendlyLink: String = "",
    var license: String = "",
    var bookName: String = "",
    var license2: String = "",
)
