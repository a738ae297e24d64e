/*
 * Moshi request body with phone, password and code, each a plain string.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasswordModel(
    val phone: String = "",
    val password: String = "",
    val code: String = ""
)
