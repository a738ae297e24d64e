package model

data class AdConfig(
    var countdownMillis: Long = 0L,
    var reward: String = "",
    var status: Int = 0,
    var title: String = "",
)
