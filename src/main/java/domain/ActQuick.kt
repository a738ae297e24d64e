package domain

// A quick-action entry: what it shows, where it links and when it is valid.
data class ActQuick(
    var id: Int = 0,
    var type: Int = 0,
    var title: String = "",
    var image: String = "",
    var url: String = "",
    var startTime: Long = 0L,
    var endTime: Long = 0L,
)
