/*
 * Retrofit interface for listing, posting and liking comments. Each call returns a Single that
 * emits the parsed response or an error.
 */
package td

import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.comment.network.model.CommentModel
import com.elritix.data.comment.network.model.CommentPostModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Book and chapter comments of the app's backend. */
interface CommentApi {
    /**
     * Retrofit leaves userId and page out of the URL when they are null.
     */
    @GET("v1/listComments") fun listComments(
        @Query("book_id") bookId: Int,
        @Query("user_id") userId: Int?,
        @Query("type") type: Int,
        @Query("sort") sort: Int,
        @Query("size") size: Int,
        @Query("page") page: Int?,
        @Query("with_reply") withReply: Int
    ): Single<PaginationModel<CommentModel>>
    @POST("v1/postComment") fun postComment(@Body model: CommentPostModel): Single<CommentModel>
    /**
     * Both values go in the query string rather than a body, even though this is a POST.
     */
    @POST("v1/likeComment") fun likeComment(@Query("comment_id") commentId: Int, @Query("action") action: String): Single<MessageModel>
}
