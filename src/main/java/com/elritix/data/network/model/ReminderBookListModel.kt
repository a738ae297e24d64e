/*
 * Groups BookModel entries with an Int date and a title, defaulting absent keys.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReminderBookListModel(
    val books: List<BookModel> = emptyList(),
    val date: Int = 0,
    val title: String = ""
)
