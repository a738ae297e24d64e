/*
 * Holds id, status and count Ints, all 0 by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DedicatedEventModel(
    val id: Int = 0,
    val status: Int = 0,
    val count: Int = 0
)
