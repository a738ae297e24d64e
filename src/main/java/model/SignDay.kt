package model

// One day of the check-in week: "signed" or "unsign", and its reward.
data class SignDay(
    @JvmField var status: String = "",
    @JvmField var reward: String = "",
    @JvmField var amount: Int = 0,
    @JvmField var iconUrl: String = "",
)
