/*
 * Wraps CommentApi calls made through the store's remote client, covering listing latest or
 * recommended comments, liking a comment and posting one. Each response goes through
 * ComposeTransformer and then a mapper. Both list calls share fetchComments, whose second mapper
 * is given this repository.
 */
package com.elritix.data.comment

import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.comment.network.model.CommentPostModel
import io.reactivex.schedulers.Schedulers
import td.CommentApi

class CommentDataRepository(private val store: CommentStore) {

    /**
     * Latest comments use type 2 and pass the user filter and page size through, so a null
     * pageSize falls back to 15 in fetchComments.
     */
    fun listLatestComments(
        bookId: Int,
        sortType: Int,
        pageSize: Int?,
        page: Int?,
        userId: Int?
    ) =
        fetchComments(bookId, userId, 2, sortType, pageSize = pageSize, page = page)
            .map(ListLatestCommentsMapper)

    /**
     * Recommended comments use type 1 with no user filter and the default page size; [page] counts from 1.
     */
    fun listRecommendComments(bookId: Int, sortType: Int, page: Int? = null) =
        fetchComments(bookId, null, 1, sortType, page = page)
            .map(ListRecommendCommentsMapper)

    /**
     * Sends the fixed action "give" for the comment and runs the request on the IO scheduler.
     */
    fun submitCommentLike(commentId: Int) =
        store.remote.client.create(CommentApi::class.java)
            .likeComment(commentId, "give")
            .subscribeOn(Schedulers.io())
            .compose(ComposeTransformer())
            .map(SubmitCommentLikeMapper)

    /**
     * The request body has its last three fields fixed at 0. replyCommentId defaults to 0, while
     * topCommentId has no default. Unlike the other calls, no subscribeOn is set here.
     */
    fun postComment(
        chapterId: Int,
        content: String,
        bookId: Int,
        topCommentId: Int?,
        replyCommentId: Int? = 0,
    ) = store.remote.client.create(CommentApi::class.java).postComment(
        CommentPostModel(
            chapterId,
            content,
            bookId,
            topCommentId,
            replyCommentId,
            0,
            0,
            0
        )
    ).compose(ComposeTransformer())
        .map(SendCommentsMapper)

    /**
     * The last argument to listComments is always 1 for every list request.
     */
    companion object {
        // Without a page size the server is asked for 15 comments.
        private fun CommentDataRepository.fetchComments(
            bookId: Int, userId: Int?, type: Int, sortType: Int,
            pageSize: Int? = null, page: Int? = null,
        ) =
            store.remote.client.create(CommentApi::class.java)
                .listComments(bookId, userId, type, sortType, pageSize ?: 15, page, 1)
                .compose(ComposeTransformer())
                .map(GetCommentsMapper)
                .map(GetCommentsResultMapper(this))
                .subscribeOn(Schedulers.io())
    }
}
