package pe

// A bookmark or item entry: where it points and its text.
data class DomainItem(
    var id: Int = 0,
    var type: Int = 0,
    var name: String = "",
    var description: String = "",
    var image: String = "",
    var actionType: String = "",
    var actionValue: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var chapterId: Int = 0,
    var desc: String = "",
    var index: Int = 0,
    var offset: Int = 0,
    var time: Long = 0L,
    var title: String = "",
    var total: Int = 0,
    var position: Int = 0,
    var bookTag: String = "",
)
