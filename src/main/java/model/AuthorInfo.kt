package model

// A small picture: its link and logo.
data class AuthorInfo(
    @JvmField var logo: String = "",
    @JvmField var url: String = "",
)
