package oe

// A reading or spending log entry.
data class ReadLogItem(
    var id: Int = 0,
    var permit: Int = 0,
    var type: Int = 0,
    var chapter: Int = 0,
    var word: Int = 0,
    var vip: Int = 0,
    var price: Int = 0,
    var nickName: String = "",
    var createTime: Long = 0L,
    var chapterId: Int = 0,
    var balanceDesc: String = "",
    var customer: Int = 0,
    var bookId: Int = 0,
    var image: model.AuthorInfo? = null,
)
