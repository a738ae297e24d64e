package model

// The check-in week as the older welfare screen reads it (same content as SignInfo).
data class SignInInfo(
    @JvmField var days: ArrayList<SignDay> = ArrayList(),
    @JvmField var reward: String = "",
    @JvmField var nextReward: String = "",
    @JvmField var background: String = "",
)
