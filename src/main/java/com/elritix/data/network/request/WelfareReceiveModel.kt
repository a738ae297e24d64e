/*
 * Moshi request body listing the ids to receive, empty by default.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WelfareReceiveModel(
    val ids: List<Int> = emptyList()
)
