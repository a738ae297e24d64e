/*
 * Dialog payload with title, content, a nullable image, coin, premium and days Ints, and a books
 * list of BookModel; no key is renamed.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class DialogRecommendModel(
    val id: Int = 0,
    val type: Int = 0,
    val title: String = "",
    val content: String = "",
    val image: ImageModel? = null,
    val url: String = "",
    val coin: Int = 0,
    val premium: Int = 0,
    val days: Int = 0,
    val books: List<BookModel> = emptyList()
)
