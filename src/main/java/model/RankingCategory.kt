package model

// A ranking tab: its type key and title.
data class RankingCategory(
    var type: String = "",
    var title: String = "",
) {
    // The ranking screen reads the type under this letter name.
    val a get() = type
}
