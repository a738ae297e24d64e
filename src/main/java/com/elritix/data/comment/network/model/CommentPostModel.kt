/*
 * The body sent to post a comment. topCommentId and replyCommentId stay null when unset, while the
 * other fields default to 0 or empty.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CommentPostModel(
    @Json(name = "chapter_id") val chapterId: Int = 0,
    val content: String = "",
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "top_comment_id") val topCommentId: Int? = null,
    @Json(name = "reply_comment_id") val replyCommentId: Int? = null,
    @Json(name = "is_author") val isAuthor: Int = 0,
    @Json(name = "is_top") val isTop: Int = 0,
    val score: Int = 0
)
