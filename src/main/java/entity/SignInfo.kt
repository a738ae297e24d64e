package entity

data class SignInfo(
    var backgroundImage: String = "",
    var days: Int = 0,
)
