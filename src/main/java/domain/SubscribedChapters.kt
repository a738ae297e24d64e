package domain

// The chapters of a book the user has bought: the whole book, or the listed chapter ids.
data class SubscribedChapters(
    var entire: Boolean = false,
    var chapterIds: List<Int> = emptyList(),
)
