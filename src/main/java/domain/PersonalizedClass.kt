package domain

// A book class and whether the reader selected it.
data class PersonalizedClass(
    var id: Int = 0,
    var name: String = "",
    var selected: Boolean = false,
)
