/*
 * Holds a code Int and a message string, 0 and empty by default.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ComplaintStatusModel(
    val code: Int = 0,
    val message: String = ""
)
