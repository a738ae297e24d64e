package model

// A pop-up dialog's content and its picture's tap areas (left, top, right, bottom).
data class UserActionDetail(
    var actionDetails: List<BookItem> = emptyList(),
    var actionText: String = "",
    var desc: String = "",
    var firstArea: List<Float> = emptyList(),
    var image: String = "",
    var secondArea: List<Float> = emptyList(),
    var title: String = "",
)
