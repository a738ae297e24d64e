package entity

// The state of a rewarded ad on the welfare screen: 1 ready, 2 counting down, 4 used up.
data class AdsState(
    var state: Int = 0,
    var title: String = "",
    var reward: Int = 0,
    var remainingTime: Long = 0L,
    var count: Int = 0,
)
