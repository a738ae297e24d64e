package pe

// One page of a paged list, with the total count.
data class HistoryPage<T>(
    var list: List<T> = emptyList(),
    var total: Int = 0,
)
