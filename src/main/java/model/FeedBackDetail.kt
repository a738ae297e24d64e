package model

// One message in a feedback thread, with its pictures and the staff reply.
data class FeedBackDetail(
    var content: String = "",
    var time: String = "",
    var images: FeedBack? = null,
    var reply: Reply? = null,
) {
    data class Reply(
        var content: String = "",
        var urls: List<String> = emptyList(),
    ) {
        // The feedback screen reads the reply's pictures under this letter name.
        val d get() = urls
    }
}
