/*
 * Moshi response holding the hot search words as plain strings, empty when absent.
 */
package com.elritix.data.search.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HotWordsModel(
    val list: List<String> = emptyList()
)
