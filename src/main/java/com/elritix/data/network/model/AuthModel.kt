/*
 * Decodes token, uid and a nested UserModel, which becomes UserModel() when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AuthModel(
    val token: String = "",
    val uid: Int = 0,
    val user: UserModel = UserModel()
)
