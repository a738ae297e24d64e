package model

data class Benefits(
    var p0: String = "",
    var p1: String = "",
)
