package domain

data class PersonalizedClass(
    var id: Int = 0,
    var name: String = "",
    var selected: Boolean = false,
)
