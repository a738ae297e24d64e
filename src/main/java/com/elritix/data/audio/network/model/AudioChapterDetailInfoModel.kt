/*
 * A chapter's audio detail answer as Moshi's generated adapter reads it; any field the JSON leaves
 * out keeps its default, which is locked with zero counts.
 */
package com.elritix.data.audio.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.data.network.model.ChapterDetailModel

@JsonClass(generateAdapter = true)
data class AudioChapterDetailInfoModel(
    val unlocked: Boolean = false,
    @Json(name = "chapter_detail") val chapterDetail: ChapterDetailModel = ChapterDetailModel(),
    val coin: Int = 0,
    val premium: Int = 0,
    val vouchers: Int = 0
)
