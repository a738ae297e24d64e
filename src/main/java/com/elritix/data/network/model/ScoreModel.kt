/*
 * Decodes a scored flag, a Float score, a time and nested ScoreInfoModel counts, all defaulted
 * when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScoreModel(
    val scored: Boolean = false,
    val score: Float = 0f,
    val time: Long = 0L,
    val info: ScoreInfoModel = ScoreInfoModel()
)
