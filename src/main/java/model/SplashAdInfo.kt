package model

data class SplashAdInfo(
    var endTime: Long = 0L,
    var image: String = "",
    var startTime: Long = 0L,
)
