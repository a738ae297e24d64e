package oe

// One page of search results, and whether more follow.
data class SearchResult<T>(
    var hasMore: Boolean = false,
    var list: List<T> = emptyList(),
)
