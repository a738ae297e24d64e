package model

// One page of the activity centre and where the next page starts.
data class ActCenterPage(
    var items: MutableList<ActCenterItem> = mutableListOf(),
    var nextOffset: Int = 0,
)
