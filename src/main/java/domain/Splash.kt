package domain

data class Splash(
    var type: Int = 0,
    var bookId: Int = 0,
    var duration: String = "",
    var image: String = "",
    var description: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
    var content: String = "",
)
