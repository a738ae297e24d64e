package domain

// What sharing the app sends: title, link, picture and text.
data class ShareInfo(
    var title: String = "",
    var url: String = "",
    var imageUrl: String = "",
    var description: String = "",
)
