package model

// A book topic: its title, summary and counts.
data class BookTopic(
    var bookCount: Int = 0,
    var bookNum: Int = 0,
    var cover: String = "",
    var createTime: Long = 0L,
    var readCount: Int = 0,
    var readNum: Int = 0,
    var subContent: String = "",
    var summary: String = "",
    var title: String = "",
    var id: Long = 0L,
)
