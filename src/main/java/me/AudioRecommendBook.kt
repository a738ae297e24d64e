package me

import com.elritix.domain.model.Image

// A recommended audio book.
data class AudioRecommendBook(
    var id: Int = 0,
    var authorId: Int = 0,
    var categoryId: Int = 0,
    var name: String = "",
    var author: String = "",
    var status: Int = 0,
    var intro: String = "",
    var lastChapter: String = "",
    var cover: Image? = null,
    var score: Float = 0f,
    var tag: String = "",
    var wordCount: Int = 0,
    var category: String = "",
    var serialStatus: Int = 0,
    var playCount: Int = 0,
    var listenCount: Int = 0,
)
