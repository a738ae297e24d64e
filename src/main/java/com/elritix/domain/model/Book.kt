package com.elritix.domain.model

// A book as the detail, comment and reader cover screens show it.
data class Book(
    var ageClass: String = "",
    var category: String = "",
    var chapterCount: Int = 0,
    var cover: Image? = null,
    var intro: String = "",
    var lastChapterTitle: String = "",
    var name: String = "",
    var status: Int = 0,
    var tags: String = "",
    var wordCount: Int = 0,
    var content: String = "",
)
