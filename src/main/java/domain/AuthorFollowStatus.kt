package domain

// An author and whether the reader follows them.
data class AuthorFollowStatus(
    var author: String = "",
    var isFollowed: Boolean = false,
)
