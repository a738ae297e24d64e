/*
 * Pairs a total count with a list of PersonalizedBookModel books, both defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalizedFilterListModel(
    val total: Int = 0,
    val books: List<PersonalizedBookModel> = emptyList()
)
