package domain

data class ActQuick(
    var id: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var image: String = "",
    var url: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
)
