package entity

data class HistoryPage(
    var list: List<LimitedFreeBook>? = null,
    var pages: Int = 0,
    var total: Int = 0,
    var current: Int = 0,
    var pageSize: Int = 0,
    var p5: String? = null,
)
