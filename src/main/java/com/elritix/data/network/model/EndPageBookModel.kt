/*
 * Payload combining switches such as section_enable and paid_popup_enable with book and author
 * details, counters and a chapter list of EndPageChapterModel.
 */
package com.elritix.data.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class EndPageBookModel(
    @Json(name = "chapter_key") val chapterKey: String = "",
    @Json(name = "recommend_time") val recommendTime: Long = 0L,
    @Json(name = "section_enable") val sectionEnable: Boolean = false,
    @Json(name = "paid_popup_enable") val paidPopupEnable: Boolean = false,
    @Json(name = "vip_unlock_tips_enable") val vipUnlockTipsEnable: Boolean = false,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "book_name") val bookName: String = "",
    @Json(name = "end_book") val endBook: Boolean = false,
    @Json(name = "may_like") val mayLike: Boolean = false,
    @Json(name = "author_name") val authorName: String = "",
    @Json(name = "category1_name") val category1Name: String = "",
    @Json(name = "category2_name") val category2Name: String = "",
    @Json(name = "serialization_status") val serializationStatus: Int = 0,
    val free: Int = 0,
    @Json(name = "short_intro") val shortIntro: String = "",
    @Json(name = "front_cover") val frontCover: ImageModel? = null,
    @Json(name = "word_number") val wordNumber: Int = 0,
    @Json(name = "click_number") val clickNumber: Int = 0,
    @Json(name = "collection_number") val collectionNumber: Int = 0,
    @Json(name = "comment_number") val commentNumber: Int = 0,
    @Json(name = "category1_id") val category1Id: Int = 0,
    val chapter: List<EndPageChapterModel> = emptyList(),
    @Json(name = "author_picture") val authorPicture: String = "",
    @Json(name = "author_id") val authorId: Int = 0,
    val tag: String = ""
)
