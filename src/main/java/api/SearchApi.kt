/*
 * Retrofit calls for book search, hot words and search-box placeholders. The three search calls
 * post a JSON request body and return one page of results.
 */
package api

import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.PlaceholderListModel
import com.elritix.data.search.network.model.HotWordsModel
import com.elritix.data.search.network.model.SearchBookModel
import com.elritix.data.search.network.model.request.SearchByBookNameModel
import com.elritix.data.search.network.model.request.SearchModel
import com.elritix.data.search.network.model.request.TagsSearchModel
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Book search of the app's backend. */
interface SearchApi {
    @POST("v1/searchBook") fun searchBook(@Body model: SearchModel): Single<PaginationModel<SearchBookModel>>
    @POST("v1/searchByBookName") fun searchByBookName(@Body model: SearchByBookNameModel): Single<PaginationModel<SearchBookModel>>
    @POST("v1/searchByTags") fun searchByTags(@Body model: TagsSearchModel): Single<PaginationModel<SearchBookModel>>
    /**
     * A null section is left out of the query, and so is a null limit in the call below.
     */
    @GET("v1/getSearchHotWord") fun getSearchHotWord(@Query("section") section: Int?): Single<HotWordsModel>
    @GET("v1/getSearchPlaceholderList") fun getSearchPlaceholderList(@Query("section") section: Int?, @Query("limit") limit: Int?): Single<PlaceholderListModel>
    /**
     * Takes no parameters, unlike getSearchHotWord, and returns the same hot-word model.
     */
    @GET("v1/searchHotWordsNew") fun searchHotWordsNew(): Single<HotWordsModel>
}
