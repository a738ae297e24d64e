package pe

// The server's answer to a request: its code and message.
data class MessageResult(
    @JvmField var code: Int = 0,
    @JvmField var message: String = "",
    var desc: String = "",
    var status: Int = 0,
) {
    constructor(message: String) : this(0, message)
}
