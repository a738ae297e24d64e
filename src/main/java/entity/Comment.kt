package entity

data class Comment(
    var avatar: String = "",
    var chapter: String = "",
    var content: String = "",
    var good: String = "",
    var likeCount: Int = 0,
    var liked: Boolean = false,
    var replies: String = "",
    var time: Long = 0L,
    var top: Boolean = false,
    var userName: String = "",
    var vip: Boolean = false,
)
