/*
 * Decodes four Int counts: message, feedback, welfare and benefits.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBadgeModel(
    val message: Int = 0,
    val feedback: Int = 0,
    val welfare: Int = 0,
    val benefits: Int = 0
)
