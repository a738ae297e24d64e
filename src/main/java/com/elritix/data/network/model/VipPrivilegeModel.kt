/*
 * Decodes a privilege's name and icon string, both empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VipPrivilegeModel(
    val name: String = "",
    val icon: String = ""
)
