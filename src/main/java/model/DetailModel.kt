package model

data class DetailModel(
    var detailId: Int = 0,
)
