package model

// An error's code and description, for the screen to show.
data class ErrorInfo(
    var code: Int = 0,
    var desc: String = "",
)
