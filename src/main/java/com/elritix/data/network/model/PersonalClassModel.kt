/*
 * Decodes a class entry whose selected value is an Int, 0 when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PersonalClassModel(
    val id: Int = 0,
    val name: String = "",
    val selected: Int = 0
)
