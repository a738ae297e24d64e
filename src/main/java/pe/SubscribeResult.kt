package pe

// The answer to a chapter purchase: seconds until the next reading report, and mission news.
data class SubscribeResult(
    var seconds: Int = 0,
    var missions: List<Any> = emptyList(),
    var show: Boolean = false,
    var message: String = "",
)
