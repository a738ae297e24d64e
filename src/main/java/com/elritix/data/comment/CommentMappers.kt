package com.elritix.data.comment

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.toDomain
import entity.Comment
import io.reactivex.functions.Function

/** A comment as the comment list shows it; its replies keep their text and time. */
internal fun CommentModel.toComment() = Comment(
    id = id, avatar = avatar, userName = nickname, time = createTime, content = content,
    chapter = Comment.Chapter(chapterId), replies = replies.map { Comment.Reply(it.content, it.createTime) },
    likeCount = likeCount, liked = if (isLiked) 1 else 0,
)

/** The comments of one answer page, in the server's order. */
internal object GetCommentsMapper : Function<PaginationModel<CommentModel>, List<Comment>> {
    override fun apply(page: PaginationModel<CommentModel>): List<Comment> = page.data.map { it.toComment() }
}

/** The comments of the page for the list of [repository]. */
internal class GetCommentsResultMapper(private val repository: CommentDataRepository) : Function<List<Comment>, List<Comment>> {
    override fun apply(comments: List<Comment>): List<Comment> = comments
}

internal object ListLatestCommentsMapper : Function<List<Comment>, List<Comment>> {
    override fun apply(comments: List<Comment>): List<Comment> = comments
}

internal object ListRecommendCommentsMapper : Function<List<Comment>, List<Comment>> {
    override fun apply(comments: List<Comment>): List<Comment> = comments
}

internal object SubmitCommentLikeMapper : Function<MessageModel, Any> {
    override fun apply(message: MessageModel): Any = message.toDomain()
}

/** The comment the server stored. */
internal object SendCommentsMapper : Function<CommentModel, Comment> {
    override fun apply(comment: CommentModel): Comment = comment.toComment()
}
