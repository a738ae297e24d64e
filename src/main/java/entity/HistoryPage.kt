package entity

// One page of a paged book list, with its paging numbers.
data class HistoryPage(
    var list: List<Any>? = null,
    var pages: Int = 0,
    var total: Int = 0,
    var current: Int = 0,
    var pageSize: Int = 0,
    var extra: Any? = null,
) {
    // The history screen reads the rows under this name.
    val items get() = list

    // The history screen asks for the next page with this token; "" after the last page.
    val nextToken get() = if (current < pages) (current + 1).toString() else ""
}
