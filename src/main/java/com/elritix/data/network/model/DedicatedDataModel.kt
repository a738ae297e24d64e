/*
 * Nests a DedicatedBookModel and a DedicatedEventModel, each built from its defaults when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedDataModel(
    val book: DedicatedBookModel = DedicatedBookModel(),
    val event: DedicatedEventModel = DedicatedEventModel()
)
