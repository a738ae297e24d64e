package model

// The chapter a detail dialog is about.
data class DetailModel(
    var detailId: Int = 0,
)
