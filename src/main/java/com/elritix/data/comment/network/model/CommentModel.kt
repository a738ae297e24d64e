/*
 * A comment as the server sends it, read by Moshi's generated adapter, with snake_case keys mapped
 * through @Json. replies nests the same type, so each reply is decoded with the same defaults.
 */
package com.elritix.data.comment.network.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * is_liked arrives as a JSON boolean; toComment turns it into 1 or 0.
 */
@JsonClass(generateAdapter = true)
data class CommentModel(
    val id: Int = 0,
    @Json(name = "book_id") val bookId: Int = 0,
    @Json(name = "chapter_id") val chapterId: Int = 0,
    @Json(name = "user_id") val userId: Int = 0,
    val nickname: String = "",
    val avatar: String = "",
    val content: String = "",
    @Json(name = "like_count") val likeCount: Int = 0,
    @Json(name = "is_liked") val isLiked: Boolean = false,
    @Json(name = "reply_count") val replyCount: Int = 0,
    @Json(name = "top_comment_id") val topCommentId: Int = 0,
    @Json(name = "reply_comment_id") val replyCommentId: Int = 0,
    @Json(name = "create_time") val createTime: Long = 0L,
    val replies: List<CommentModel> = emptyList()
)
