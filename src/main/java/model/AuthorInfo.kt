package model

data class AuthorInfo(
    var logo: String = "",
    var url: String = "",
)
