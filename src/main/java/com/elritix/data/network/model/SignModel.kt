/*
 * Decodes one day's entry: coin and premium amounts plus signed and today flags.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SignModel(
    val day: Int = 0,
    val coin: Int = 0,
    val premium: Int = 0,
    val signed: Boolean = false,
    val today: Boolean = false
)
