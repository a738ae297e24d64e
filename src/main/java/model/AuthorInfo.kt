package model

data class AuthorInfo(
    @JvmField var logo: String = "",
    @JvmField var url: String = "",
)
