package oe

// The outcome of a plain request: the server's (or the error's) code and description.
data class Benefits(
    var code: Int = 0,
    var desc: String = "",
) {
    val message: String get() = desc
}
