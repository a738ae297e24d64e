package com.elritix.data

import com.elritix.common.network.model.ImageModel

/** A book on the genre page, copied from the cached search-book model. */
data class GenreBook(
    val id: Int,
    val author: String,
    val booksForSale: Int,
    val cover: ImageModel?,
    val description: String,
    val place: String,
    val section: String,
    val genreId: Int,
    val keywords: String,
    val rating: Float,
    val ratingCount: Int,
    val serializeWordCount: Int,
    val shortComment: String,
    val tagName: String,
    val title: String,
    val url: String,
    val wordCount: Int,
    val newChapter: String,
    val updateTime: Long
)
