/*
 * Decodes a leaf tag, the only level that carries an id.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagLevel3Model(
    val id: Int = 0,
    val name: String = ""
)
