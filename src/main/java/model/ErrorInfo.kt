package model

data class ErrorInfo(
    var p0: String = "",
    var p1: String = "",
)
