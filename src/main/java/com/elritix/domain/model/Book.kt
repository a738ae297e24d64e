package com.elritix.domain.model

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
