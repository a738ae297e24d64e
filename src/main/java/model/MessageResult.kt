package model

data class MessageResult(
    var p0: String = "",
    var code: Int = 0,
    var message: String = "",
)
