package oe

// A reading or spending log entry.
data class ReadLogItem(
    var id: Int = 0,
    var permit: String = "",
    var type: Int = 0,
    var chapter: String = "",
    var word: String = "",
    var vip: Int = 0,
    var price: Int = 0,
    var nickName: String = "",
    var createTime: Long = 0L,
    var chapterId: Int = 0,
    var balanceDesc: String = "",
    var customer: String = "",
    var bookId: Int = 0,
    var image: model.AuthorInfo? = null,
)
