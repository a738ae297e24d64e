package model

// A feedback message in the reader's feedback list.
data class UserFeedBack(
    var avatar: String = "",
    var content: String = "",
    var feedBackNum: Int = 0,
    var images: List<String> = emptyList(),
    var nick: String = "",
    var time: String = "",
    var tipsVisible: Boolean = false,
    var typeName: String = "",
    var id: Long = 0L,
    var link: String = "",
)
