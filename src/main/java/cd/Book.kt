package cd

data class Book(
    var ageClass: String = "",
    var content: String = "",
)
