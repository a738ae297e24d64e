package pe

data class HistoryPage(
    var list: String = "",
    var total: Int = 0,
)
