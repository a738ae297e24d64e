/*
 * Combines a list of BenefitsModel with the check_in array of SignModel; both are empty when their
 * keys are absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BenefitsListModel(
    val list: List<BenefitsModel> = emptyList(),
    @Json(name = "check_in") val checkIn: List<SignModel> = emptyList()
)
