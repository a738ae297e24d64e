/*
 * A server status reply; ComposeTransformer treats a status_code of 0 as no code.
 */
package com.elritix.common.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageModel(
    val status_code: Int = 0,
    val status_msg: String? = null
)
