/*
 * Wraps the authors list of AuthorModel entries, which is empty when the key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowedAuthorsModel(
    val authors: List<AuthorModel> = emptyList()
)
