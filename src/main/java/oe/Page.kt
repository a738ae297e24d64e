package oe

data class Page(
    var list: List<ReadLogItem>? = null,
    var pageSize: Int = 0,
    var max: Int = 0,
    var total: Int = 0,
)
