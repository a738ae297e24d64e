package domain

// The authors the reader follows.
data class FollowedAuthors(
    var authors: List<Any> = emptyList(),
)
