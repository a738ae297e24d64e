package domain

data class ShareInfo(
    var title: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var description: String = "",
)
