/*
 * Groups tag strings, PersonalClassModel entries and excluded_tags, renamed excludedTags; each
 * list is empty when its key is absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalTagAndClassListModel(
    val tags: List<String> = emptyList(),
    val classes: List<PersonalClassModel> = emptyList(),
    @Json(name = "excluded_tags") val excludedTags: List<String> = emptyList()
)
