package model

// A gift the reader can send to a book: its id, coin price, picture, amount and unit label.
data class RewardItem(
    var id: Int = 0,
    var coins: Int = 0,
    var image: Int = 0,
    var amount: String = "",
    var unit: String = "",
) {
    val price get() = coins
}
