/*
 * Moshi response of preference choices grouped into BookLabelModel labels, empty when the key is
 * absent.
 */
package com.elritix.data.preference.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreferenceModel(
    val labels: List<BookLabelModel> = emptyList()
)
