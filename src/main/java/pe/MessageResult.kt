package pe

data class MessageResult(
    var p0: Int = 0,
    var p1: String = "",
    var p2: String = "",
    var p3: Int = 0,
)
