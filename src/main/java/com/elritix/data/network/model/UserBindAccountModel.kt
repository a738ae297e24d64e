/*
 * Decodes Boolean flags named google, facebook, line and weixin, plus email and phone strings,
 * each defaulting when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserBindAccountModel(
    val google: Boolean = false,
    val facebook: Boolean = false,
    val line: Boolean = false,
    val weixin: Boolean = false,
    val email: String = "",
    val phone: String = ""
)
