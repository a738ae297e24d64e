package model

data class UserActionDetail(
    var actionDetails: String = "",
    var actionText: String = "",
    var desc: String = "",
    var firstArea: String = "",
    var image: String = "",
    var secondArea: String = "",
    var title: String = "",
)
