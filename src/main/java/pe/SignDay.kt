package pe

data class SignDay(
    var amount: Int = 0,
    var iconUrl: String = "",
    var reward: String = "",
    var status: Int = 0,
)
