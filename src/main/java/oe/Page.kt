package oe

// One page of a paged list.
data class Page<T>(
    var list: List<T> = emptyList(),
    var pageSize: Int = 0,
    var max: Int = 0,
    var total: Int = 0,
)
