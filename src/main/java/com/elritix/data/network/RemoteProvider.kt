/*
 * Builds one ShopApi from the given NetworkClient and exposes its endpoints for products,
 * chapters, books, shelves, reading time and store orders. Four calls hand the API's Single to e_2
 * together with a Function1Wrapper. Each of these calls uses a different kind number, and the
 * wrapped function is a price mapper, a chapter decrypter, or an order callback built from the
 * purchase token and product id. The other methods return the API result directly or with a light
 * conversion. setAuthToken writes to the client's authHeaderHolder, not to this class.
 */
package com.elritix.data.network

import com.elritix.common.network.NetworkClient
import com.elritix.data.database.Function1Wrapper
import com.elritix.data.network.model.BookModel
import com.elritix.data.network.model.CloudBookDataModelJsonAdapter
import com.elritix.data.network.request.BookBatchModel
import io.reactivex.Observable
import io.reactivex.Single
import com.elritix.data.network.model.ChapterDetailNewModel
import com.elritix.data.network.model.PurchaseProductModel
import okhttp3.ResponseBody
import io.reactivex.internal.operators.single.e_2
import lf.x_2

class RemoteProvider(val client: NetworkClient) {
    /**
     * Created once per provider; service returns this same instance, and clock reads through to
     * the client on each access.
     */
    val api: ShopApi = client.create(ShopApi::class.java)
    val service: ShopApi get() = api
    val clock get() = client.clock

    /**
     * 获取指定渠道的商品列表
     * @param channel 支付渠道代码；alipay 和 weixin 使用 CNY，其余使用 USD
     */
    fun getProductList(channel: String, source: String): Single<List<PurchaseProductModel>> {
        // The match is exact and case-sensitive: "alipay" or "weixin" send CNY, while "Alipay" or
        // any other code sends USD.
        val currency = when (channel) {
            "alipay", "weixin" -> "CNY"
            else -> "USD"
        }

        // The cast is unchecked, so the element type is only as correct as what
        // PricedProductListMapper yields.
        @Suppress("UNCHECKED_CAST")
        return e_2(
            api.getProductList(
                mapOf(
                    "channel_code" to channel,
                    "currency" to currency,
                    "source" to source
                )
            ),
            Function1Wrapper(4, PricedProductListMapper),
            2
        ) as Single<List<PurchaseProductModel>>
    }

    /**
     * 设置认证 Token
     */
    fun setAuthToken(token: String) {
        // The scheme prefix is added here, so pass the bare token; "abc" is stored as "Bearer abc"
        // and replaces any earlier value.
        client.authHeaderHolder.value.token = "Bearer $token"
    }

    /**
     * 获取章节详情（新版本）
     */
    fun getChapterNew(
        isFree: Boolean,
        type: String,
        isOrdered: Boolean,
        bookId: Int,
        chapterId: Int
    ): Single<ChapterDetailNewModel> {
        // The flags go to the API as 1 or 0, and the same bookId both selects the chapter and keys
        // its decryption.
        @Suppress("UNCHECKED_CAST")
        return e_2(
            api.getChapterNew(
                bookId,
                chapterId,
                if (isFree) 1 else 0,
                if (isOrdered) 1 else 0,
                type
            ),
            Function1Wrapper(6, ChapterDetailNewMapper(bookId)),
            2
        ) as Single<ChapterDetailNewModel>
    }

    /**
     * 获取书籍批量信息
     */
    fun getBooksBatch(bookIds: IntArray): x_2<*> {
        // Sends the same request as getBookBatch, always with the true flag, but wraps the result
        // with x_2.of.
        val request = BookBatchModel(bookIds, true)
        return x_2.of(api.getBooksBatch(request))
    }

    /**
     * 将 Google Play 订单标记为完成
     * @param packageName 包名
     * @param sku 商品ID
     * @param purchaseToken 购买令牌
     * @param orderId 订单ID
     * @param section 支付部分
     * @param bookId 书籍ID
     */
    fun completeGooglePlayOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        orderId: String?,
        section: Int,
        bookId: String?
    ): e_2 {
        // A null orderId is sent as an empty string, so the order_id key is always present, while
        // book_id appears only when bookId is non-null.
        return e_2(
            api.completeGooglePlayOrder(
                mutableMapOf(
                    "package_name" to packageName,
                    "product_id" to sku,
                    "purchase_token" to purchaseToken,
                    "order_id" to (orderId ?: ""),
                    "section" to section.toString()
                ).apply {
                    bookId?.let {
                        put("book_id", it)
                    }
                }
            ),
            Function1Wrapper(5, GooglePlayOrderCallback(purchaseToken, sku)),
            2
        )
    }

    /**
     * 将华为订单标记为完成
     * @param packageName 包名
     * @param sku 商品ID
     * @param purchaseToken 购买令牌
     * @param section 支付部分
     * @param orderId 订单ID
     * @param bookId 书籍ID
     * @param channelCode 支付渠道代码
     */
    fun completeHuaWeiOrder(
        packageName: String,
        sku: String,
        purchaseToken: String,
        section: Int,
        orderId: String?,
        bookId: String?,
        channelCode: String?
    ): e_2 {
        // channel_code and book_id are added only when non-null; mutableMapOf is needed because
        // apply inserts them after the fixed keys.
        return e_2(
            api.completeHuaWeiOrder(
                mutableMapOf(
                    "package_name" to packageName,
                    "product_id" to sku,
                    "purchase_token" to purchaseToken,
                    "order_id" to (orderId ?: ""),
                    "section" to section.toString()
                ).apply {
                    channelCode?.let {
                        put("channel_code", it)
                    }
                    bookId?.let {
                        put("book_id", it)
                    }
                }
            ),
            Function1Wrapper(3, HuaWeiOrderCallback(purchaseToken, sku)),
            2
        )
    }



    fun getBook(bookId: Int) = api.getBook(bookId)

    fun getBookBatch(bookIds: IntArray) = api.getBooksBatch(BookBatchModel(bookIds, true))

    /**
     * Copies the ids into an IntArray and turns the batch result into an Observable.
     */
    fun fetchBooks(bookIds: MutableList<Int>): Observable<List<BookModel>> =
        getBookBatch(bookIds.toIntArray()).toObservable()

    fun reportReadingTime(bookId: Int, chapterId: Int, seconds: Int) =
        api.reportReadingTime(bookId, chapterId, seconds)

    /** The raw body is parsed by the caller (CloudBookDataModel). */
    fun pullBookShelf(userId: Int, section: String?) = api.pullCloudBookShelf(userId, section)

    /**
     * ResponseBody.string() reads the whole body, which can be consumed only once; a JSON null
     * result or null books falls back to an empty list.
     */
    fun parseBookShelf(body: ResponseBody): List<Any> =
        CloudBookDataModelJsonAdapter(client.moshi).fromJson(body.string())?.books ?: emptyList()

    fun getRecentCollectBook(userId: Int) = api.getRecentCollectBook(userId)

    fun getRecommendShelf(userId: Int, page: String) = api.getRecommendShelf(userId, page)

    fun getAudioBookShelfPull() = api.getAudioBookShelfPull()

    fun markUnlikeRecommendBook(bookIds: List<Int>) = api.markUnlikeRecommendBooks(bookIds)
}
