package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChapterDetailNewModel(
    val result: Int = 0,
    val code: Int = 0,
    val message: String = "",
    val status: Int = 0,
    val price: Int = 0,
    val chapter: ChapterDetailModel = ChapterDetailModel(),
    val balance: ChapterBalanceModel? = null
) {
    /** The chapter, under the name the success handlers read it by. */
    val detail: ChapterDetailModel get() = chapter
}
