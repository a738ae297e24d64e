package model

data class SignDay(
    var status: Int = 0,
)
