/*
 * Nests a BookModel and a BookExtensionModel, each built from its defaults when its key is
 * missing.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BookAndExtensionModel(
    val book: BookModel = BookModel(),
    val ext: BookExtensionModel = BookExtensionModel()
)
