package model

data class DomainItem(
    var chapterId: Int = 0,
    var desc: String = "",
    var index: Int = 0,
    var offset: Int = 0,
    var time: Long = 0L,
    var title: String = "",
    var total: Int = 0,
)
