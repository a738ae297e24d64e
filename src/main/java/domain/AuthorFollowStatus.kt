package domain

data class AuthorFollowStatus(
    var author: String = "",
    var isFollowed: Boolean = false,
)
