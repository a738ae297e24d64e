package model

data class UserActionDetail(
    var actionDetails: String = "",
    var actionText: String = "",
    var desc: String = "",
    var firstArea: List<Float> = emptyList(),
    var image: String = "",
    var secondArea: List<Float> = emptyList(),
    var title: String = "",
)
