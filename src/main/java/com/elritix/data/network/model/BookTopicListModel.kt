/*
 * Pairs an optional BookTopicModel, which is null when absent, with a list of TopicBookModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookTopicListModel(
    val topic: BookTopicModel? = null,
    val books: List<TopicBookModel> = emptyList()
)
