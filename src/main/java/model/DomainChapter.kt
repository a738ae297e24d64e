package model

data class DomainChapter(
    var index: Int = 0,
    var title: String = "",
)
