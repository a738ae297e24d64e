package entity

// A reader's comment on a book, as the comment list shows it.
data class Comment(
    var id: Int = 0,
    var avatar: String = "",
    var userName: String = "",
    var time: Long = 0L,
    var content: String = "",
    var chapter: Chapter? = null,
    var replies: List<Reply?>? = null,
    var good: Int = 0,
    var top: Int = 0,
    var vip: Boolean = false,
    var likeCount: Int = 0,
    var liked: Int = 0,
) {
    /** The like state under the name the list's tap and vote handlers use. */
    var voteStatus: Int
        get() = liked
        set(value) { liked = value }

    data class Chapter(var id: Int = 0, var title: String = "")

    data class Reply(var content: String = "", var time: Long = 0L)
}
