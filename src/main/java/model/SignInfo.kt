package model

// The reader's check-in week: each day's state, today's reward and the next one.
data class SignInfo(
    @JvmField var days: MutableList<SignDay> = mutableListOf(),
    @JvmField var reward: String = "",
    @JvmField var nextReward: String = "",
    @JvmField var backgroundImage: String = "",
    @JvmField var background: String = "",
)
