package domain

data class FollowedAuthors(
    var authors: List<Any> = emptyList(),
)
