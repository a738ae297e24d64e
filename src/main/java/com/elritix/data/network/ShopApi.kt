/*
 * Declares the Retrofit endpoints of the app's backend, each returning an RxJava Single that sends
 * nothing until subscribed, then emits the decoded answer once or fails. The paths are relative,
 * so the base URL of the Retrofit instance decides the host. Retrofit leaves null query arguments
 * out of the URL and writes Booleans as the text true or false. Several answers are the very types
 * that DatabaseStore's save methods take, such as the user, balance, avatar, check-in,
 * subscription, cloud shelf and read history. The payment answers are the types that the order
 * callbacks and PricedProductListMapper take.
 */
package com.elritix.data.network

import com.elritix.common.network.model.ImageModel
import com.elritix.common.network.model.MessageModel
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.network.model.*
import com.elritix.data.network.request.*
import io.reactivex.Single
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query
import retrofit2.http.QueryMap

/** The app's main backend. Reads are GET with query parameters; writes are POST. */
interface ShopApi {
    // Auth
    @POST("v1/snsLogin") fun snsLogin(@Body params: Map<String, String>): Single<AuthModel>
    /**
     * The email and code travel as query parameters of the POST, so they sit in the URL and the
     * body stays empty. The answer is the same AuthModel type that snsLogin yields.
     */
    @POST("v1/loginWithEmailCode") fun loginWithEmailCode(@Query("email") email: String, @Query("code") code: String): Single<AuthModel>
    @POST("v1/sendMobileCode") fun sendMobileCode(@Query("mobile") mobile: String): Single<MessageModel>
    @POST("v1/setEmailCode") fun setEmailCode(@Query("email") email: String, @Query("code") code: String, @Query("type") type: String): Single<MessageModel>
    @POST("v1/sendNoLoginCode") fun sendNoLoginCode(@Query("email") email: String, @Query("type") type: String): Single<MessageModel>
    @POST("v1/syncUserLoginData") fun syncUserLoginData(): Single<MessageModel>
    @POST("v1/syncFmBookData") fun syncFmBookData(): Single<MessageModel>
    /**
     * Unlike the calls above, bindMobile and changePassword put their data in a body that the
     * converter serializes, not in the query string.
     */
    @POST("v1/bindMobile") fun bindMobile(@Body model: MobileModel): Single<MessageModel>
    @POST("v1/changePassword") fun changePassword(@Body model: PasswordModel): Single<MessageModel>

    // User
    @GET("v1/getUserInfo") fun getUserInfo(): Single<UserModel>
    /**
     * The UserBindAccountModel answer is what DatabaseStore.saveBindAccount turns into JSON and
     * stores on the current user.
     */
    @GET("v1/bindAccount") fun bindAccount(): Single<UserBindAccountModel>
    /**
     * sns_platform names the platform as a string; unbindUserSns takes the same key with no token.
     */
    @POST("v1/bindSnsAccount") fun bindSnsAccount(@Query("sns_platform") platform: String, @Query("token") token: String): Single<MessageModel>
    @POST("v1/unbindUserSns") fun unbindUserSns(@Query("sns_platform") platform: String): Single<MessageModel>
    @POST("v1/updateNick") fun updateNick(@Query("nick") nick: String): Single<MessageModel>
    @POST("v1/priseBook") fun priseBook(@Query("book_id") bookId: Int, @Query("score") score: Int): Single<MessageModel>
    /**
     * The answer is what DatabaseStore.saveBalance copies onto the current user: coin, premium,
     * vouchers and dedicatedPremium.
     */
    @GET("v1/getUserBalance") fun getUserBalance(): Single<UserBalanceModel>
    /**
     * A multipart POST with one file part. DatabaseStore.saveAvatar stores the ImageModel answer's
     * url, or vert when url is empty.
     */
    @Multipart @POST("v1/uploadAvatar") fun uploadAvatar(@Part avatar: MultipartBody.Part): Single<ImageModel>
    @GET("v1/getUserBadge") fun getUserBadge(): Single<UserBadgeModel>
    @GET("v1/getUserFeedList") fun getUserFeedList(@Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<UserFeedModel>>
    @GET("v1/getFeedDetailList") fun getFeedDetailList(@Query("id") id: Int): Single<List<FeedDetailModel>>
    /**
     * The text goes as a multipart part named content and each image as its own part, while the
     * three other arguments ride in the query string. An empty images list sends no image parts.
     */
    @Multipart @POST("v1/postFeed") fun postFeed(
        @Part("content") content: RequestBody,
        @Query("is_service_book") isServiceBook: Int,
        @Query("service_book_id") serviceBookId: Int,
        @Query("system") system: String,
        @Part images: List<MultipartBody.Part>
    ): Single<MessageModel>
    /**
     * Pages by start_id as well as offset and limit; the messages come in the list of a
     * PaginationModel.
     */
    @GET("v1/newMessageList") fun newMessageList(@Query("start_id") startId: Int, @Query("offset") offset: Int, @Query("limit") limit: Int, @Query("type") type: Int): Single<PaginationModel<UserMessageModel>>
    @POST("v1/batchDeleteMessages") fun batchDeleteMessages(@Body model: BatchMessageModel): Single<MessageModel>
    @POST("v1/saveUserPrefers") fun saveUserPrefers(@Body model: PrefersModel): Single<MessageModel>
    /**
     * DatabaseStore.saveCheckIn reads only the days of this answer into checkInDays. The checkIn
     * value it stores is the client's own day count, taken from the clock rather than from the
     * answer.
     */
    @POST("v1/welfareCheckIn") fun welfareCheckIn(@Query("day") day: Int, @Query("re_check") reCheck: Int): Single<DialogRecommendModel>

    // Account records
    @GET("v1/listCostDetails") fun listCostDetails(@Query("book_id") bookId: Int, @Query("section") section: Int, @Query("limit") limit: Int): Single<List<CostDetailModel>>
    /**
     * section and limit are sent as given; these answers are bare lists, not PaginationModel
     * pages.
     */
    @GET("v1/listCostBooks") fun listCostBooks(@Query("section") section: Int, @Query("limit") limit: Int): Single<List<CostBookModel>>
    @GET("v1/listPremiums") fun listPremiums(@Query("section") section: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>
    @GET("v1/listOldPremiums") fun listOldPremiums(@Query("section") section: Int, @Query("limit") limit: Int): Single<List<PremiumModel>>
    @GET("v1/listPurchaseDetails") fun listPurchaseDetails(@Query("section") section: Int, @Query("limit") limit: Int): Single<List<PurchaseDetailModel>>
    @GET("v1/listRewardDetails") fun listRewardDetails(@Query("section") section: Int, @Query("limit") limit: Int): Single<List<RewardDetailModel>>
    @GET("v1/listBatchSubscribeDetails") fun listBatchSubscribeDetails(@Query("year") year: Int, @Query("month") month: Int, @Query("day") day: Int): Single<List<BatchSubscribeDetailModel>>

    // Benefits
    @GET("v1/listBenefitsNew") fun listBenefitsNew(): Single<BenefitsListModel>
    @GET("v1/listSign") fun listSign(): Single<SignListModel>
    @GET("v1/listActOperation") fun listActOperation(@Query("flag") flag: Int): Single<ActOperationListModel>
    /**
     * Pages by a string next_id rather than a numeric offset.
     */
    @GET("v1/listActOperationAll") fun listActOperationAll(@Query("next_id") nextId: String, @Query("limit") limit: Int): Single<ActOperationListModel>
    /**
     * pos and count are nullable; when either is null, Retrofit leaves that parameter out of the
     * URL.
     */
    @GET("v1/listBenefitsCard") fun listBenefitsCard(@Query("flag") flag: Int, @Query("pos") pos: Int?, @Query("count") count: Int?): Single<List<BenefitsCardModel>>
    @POST("v1/receiveBenefits") fun receiveBenefits(@Body model: WelfareReceiveModel): Single<MessageModel>
    @POST("v1/useCoupon") fun useCoupon(@Query("coupon_id") couponId: Int): Single<MessageModel>
    @POST("v1/finishBenefits") fun finishBenefits(@Query("type") type: Int): Single<MessageModel>
    @GET("v1/getActQuick") fun getActQuick(): Single<ActQuickMapModel>

    // Books and reading
    @GET("v1/getBook") fun getBook(@Query("book_id") bookId: Int): Single<BookModel>
    @GET("v1/getBookCatalog") fun getBookCatalog(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int, @Query("type") type: String?): Single<SimpleBookCatalogModel>
    /**
     * Though it reads data, this is a POST: the ids travel in the BookBatchModel body. The
     * BookModel list is the type that DatabaseStore's RecommendedBooks.save converts and stores.
     */
    @POST("v1/getBooksBatch") fun getBooksBatch(@Body model: BookBatchModel): Single<List<BookModel>>
    @GET("v1/getChapterNew") fun getChapterNew(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int, @Query("free") free: Int, @Query("ordered") ordered: Int, @Query("type") type: String): Single<ChapterDetailNewModel>
    /**
     * detail goes as the text true or false, because Retrofit writes a Boolean query value with
     * toString.
     */
    @GET("v1/chapterSubscribeInfo") fun chapterSubscribeInfo(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int, @Query("detail") detail: Boolean): Single<ChapterSubscribeInfoModel>
    @POST("v1/batchSubscribeInfo") fun batchSubscribeInfo(@Body model: ChapterBatchModel): Single<ChapterSubscribeInfoModel>
    @GET("v1/batchSubscribeCount") fun batchSubscribeCount(): Single<BatchSubscribeCountModel>
    /**
     * DatabaseStore.saveSubscription deletes the user's old rows for the book and writes one row
     * per chapter id in this answer. When entire is set, it adds a chapter 0 row as well.
     */
    @GET("v1/bookSubscription") fun bookSubscription(@Query("book_id") bookId: Int, @Query("detail") detail: Boolean): Single<BookSubscriptionModel>
    @POST("v1/batchSubscribe") fun batchSubscribe(@Body model: ChapterBatchModel): Single<MessageModel>
    @POST("v1/batchPay") fun batchPay(@Body model: ChapterBatchModel): Single<MessageModel>
    @GET("v1/bookRewardRanking") fun bookRewardRanking(@Query("book_id") bookId: Int, @Query("limit") limit: Int): Single<FanRanksListModel>
    @GET("v1/rewardTopThree") fun rewardTopThree(@Query("book_id") bookId: Int): Single<RewardTopThreeModel>
    @POST("v1/reward") fun reward(@Query("user_id") userId: Int, @Query("reward_id") rewardId: Int): Single<MessageModel>
    @GET("v1/readLog") fun readLog(@Query("book_id") bookId: Int): Single<ReadLogModel>
    @POST("v1/saveReadLog") fun saveReadLog(@Body model: ReadLogModel): Single<MessageModel>
    /**
     * start and end are strings and page is a number. DatabaseStore.saveCloudHistory stores each
     * page's ReadLogItemModel list and cuts createTime to an Int read time.
     */
    @GET("v1/userReadLog") fun userReadLog(@Query("start") start: String, @Query("page") page: Int, @Query("end") end: String): Single<PaginationModel<ReadLogItemModel>>
    @POST("v1/saveCloudHistory") fun saveCloudHistory(@Body model: HistoryCloudSave): Single<MessageModel>
    @POST("v1/deleteCloudHistory") fun deleteCloudHistory(@Body model: HistoryCloudDelete): Single<MessageModel>
    @POST("v1/pushCloudShelf") fun pushCloudShelf(@Body model: ShelfSyncModel): Single<MessageModel>
    /**
     * A POST that returns data: the CloudShelfModel list is what DatabaseStore.saveCloudShelf
     * takes and writes, returning the book ids it wrote.
     */
    @POST("v1/pullCloudShelf") fun pullCloudShelf(@Body model: ShelfSyncModel): Single<List<CloudShelfModel>>
    @POST("v1/reportReadCount") fun reportReadCount(@Query("total") total: Int): Single<MessageModel>
    /**
     * seconds is a whole count. DatabaseStore.readingTime returns such a sum, taking the same
     * book, chapter and VIP arguments, and marks the pending rows as reported.
     */
    @POST("v1/reportReadingTime") fun reportReadingTime(@Query("book_id") bookId: Int, @Query("chapter_id") chapterId: Int, @Query("seconds") seconds: Int): Single<ReadingTimeModel>
    /**
     * photo and out_trade_no may be null; Retrofit then skips that part or that query parameter.
     */
    @Multipart @POST("v1/reportWebError") fun reportWebError(@Part("content") content: RequestBody, @Query("out_trade_no") outTradeNo: String?, @Part photo: MultipartBody.Part?): Single<MessageModel>

    // Shelf
    @POST("v1/addBookToFolder") fun addBookToFolder(@Query("book_id") bookId: Int, @Query("favorite") favorite: Int, @Query("top") top: Int, @Query("favorite_count") favoriteCount: Float, @Query("recent_count") recentCount: Float, @Query("folder") folder: String): Single<MessageModel>
    /**
     * The body is a prebuilt RequestBody, so no converter runs, and its content type is whatever
     * the caller set on it.
     */
    @POST("v1/pushBookShelf") fun pushBookShelf(@Body body: RequestBody): Single<MessageModel>
    /**
     * A ResponseBody answer skips the converter, so the caller parses the bytes itself. As with
     * any OkHttp body, it must be closed after reading.
     */
    @POST("v1/syncBookShelf") fun syncBookShelf(@Body body: RequestBody): Single<ResponseBody>
    @GET("v1/pullCloudBookShelf") fun pullCloudBookShelf(@Query("user_id") userId: Int, @Query("section") section: String?): Single<ResponseBody>
    @POST("v1/pushCloudBookShelf") fun pushCloudBookShelf(@Body books: List<@JvmSuppressWildcards Any?>, @Query("section") section: String?, @Query("is_migration") isMigration: Boolean): Single<MessageModel>
    /**
     * The answer is a JSON object whose string keys each map to a list of ShelfGradeBookModel.
     */
    @GET("v1/getShelfGradeBook") fun getShelfGradeBook(@Query("section") section: Int): Single<Map<String, List<ShelfGradeBookModel>>>
    @GET("v1/getRecommendShelf") fun getRecommendShelf(@Query("user_id") userId: Int, @Query("page") page: String): Single<Map<String, List<ShelfGradeBookModel>>>
    @GET("v1/getRecentCollectBook") fun getRecentCollectBook(@Query("user_id") userId: Int): Single<RecentCollectModel>
    @GET("v1/getAudioBookShelfPull") fun getAudioBookShelfPull(): Single<AudioBookShelfListModel>
    @POST("v1/markUnlikeRecommendBook") fun markUnlikeRecommendBook(@Query("book_id") bookId: Int, @Query("section") section: Int?): Single<MessageModel>
    /**
     * The id list itself is the request body, whereas markUnlikeRecommendBook sends its one id in
     * the query string.
     */
    @POST("v1/markUnlikeRecommendBooks") fun markUnlikeRecommendBooks(@Body bookIds: List<Int>): Single<MessageModel>

    // Store and recommendations
    @GET("v1/getSplash") fun getSplash(): Single<SplashModel>
    /**
     * gender and size are nullable and are left out of the URL when null.
     */
    @GET("v1/getRecommend") fun getRecommend(@Query("page") page: String, @Query("gender") gender: Int?, @Query("size") size: Int?): Single<RecommendModel>
    @GET("v1/listGenres") fun listGenres(@Query("id") id: Int): Single<List<GenreModel>>
    @GET("v1/getBookHotList") fun getBookHotList(@Query("size") size: Int, @Query("gender") gender: Int?): Single<RecommendModel>
    @GET("v1/getBookStoreMore") fun getBookStoreMore(@Query("id") id: Int, @Query("gender") gender: Int?, @Query("page") page: Int?): Single<StoreRecommendModel>
    @GET("v1/getBookTopics") fun getBookTopics(@Query("type") type: Int, @Query("gender") gender: Int?, @Query("page") page: Int, @Query("limit") limit: Int): Single<List<BookTopicModel>>
    @GET("v1/getBookTopicList") fun getBookTopicList(@Query("id") id: Int): Single<BookTopicListModel>
    @GET("v1/getEndPageBooks") fun getEndPageBooks(@Query("page_type") pageType: String, @Query("id") id: Int, @Query("page") page: Int, @Query("rating") rating: Int?, @Query("gender") gender: Int?): Single<List<EndPageBookModel>>
    /**
     * Of its seven arguments, gender, section and level may be null and are then left out; the
     * answer comes as a PaginationModel page.
     */
    @GET("v1/getGenreList") fun getGenreList(@Query("class_type") classType: Int, @Query("id") id: Int, @Query("page") page: Int, @Query("limit") limit: Int, @Query("gender") gender: Int?, @Query("section") section: Int?, @Query("level") level: Int?): Single<PaginationModel<SearchBookModel>>
    @GET("v1/getNewTypeStoreRecommend") fun getNewTypeStoreRecommend(@Query("type") type: Int, @Query("flag") flag: Int): Single<List<StoreRecommendModel>>
    @GET("v1/getStoreBanner") fun getStoreBanner(@Query("type") type: Int, @Query("flag") flag: Int): Single<List<BannerModel>>
    @GET("v1/getStoreNavigation") fun getStoreNavigation(@Query("type") type: Int?): Single<List<StoreNavigationModel>>
    @GET("v1/getStoreMoreRecommend") fun getStoreMoreRecommend(@Query("second_id") secondId: Int, @Query("page") page: Int, @Query("limit") limit: Int, @Query("channel_id") channelId: Int?): Single<List<BookModel>>
    @GET("v1/listRankNames") fun listRankNames(@Query("section") section: Int): Single<List<RankNameModel>>
    @GET("v1/listRankBooks") fun listRankBooks(@Query("type") type: String, @Query("section") section: Int): Single<List<RankBookModel>>
    @GET("v1/getChkBoutique") fun getChkBoutique(@Query("section") section: Int, @Query("offset") offset: Int, @Query("limit") limit: Int): Single<List<SelectedRecommendModel>>
    @GET("v1/getChkSelected") fun getChkSelected(@Query("section") section: Int, @Query("page") page: Int, @Query("limit") limit: Int): Single<List<SelectedRecommendModel>>

    // Payment
    @GET("v1/getPaymentChannels") fun getPaymentChannels(): Single<PaymentChannelsModel>
    /**
     * Each map entry becomes one query parameter. PricedProductListMapper then keeps only the
     * answer's product list, in order, and drops the banner.
     */
    @GET("v1/getProductList") fun getProductList(@QueryMap params: Map<String, String>): Single<PurchaseWithBannerModel>
    @GET("v1/getProductInfo") fun getProductInfo(@QueryMap params: Map<String, String>): Single<PurchaseProductModel>
    /**
     * extra, repeat_buy and send_to_user_id are nullable and are omitted when null; the other six
     * always go in the query string.
     */
    @POST("v1/createOrder") fun createOrder(
        @Query("product_id") skuId: String,
        @Query("channel_code") channel: String,
        @Query("product_type") skuType: Int,
        @Query("extra") extra: String?,
        @Query("user_id") userId: Int,
        @Query("payment_type") paymentType: String,
        @Query("country_code") countryCode: String,
        @Query("repeat_buy") repeatBuy: Int?,
        @Query("send_to_user_id") sendToUserId: Int?
    ): Single<PaymentOrderModel>
    /**
     * The purchase data goes as a body map. GooglePlayOrderCallback holds the purchase token and
     * sku beside the returned order and passes the PaymentOrderModel on unchanged.
     */
    @POST("v1/completeGooglePlayOrder") fun completeGooglePlayOrder(@Body params: Map<String, String>): Single<PaymentOrderModel>
    /**
     * This call has the same shape as the Google Play one, and HuaWeiOrderCallback plays the
     * matching pass-through role.
     */
    @POST("v1/completeHuaWeiOrder") fun completeHuaWeiOrder(@Body params: Map<String, String>): Single<PaymentOrderModel>
    @GET("v1/getPaymentChannelsPayList") fun getPaymentChannelsPayList(@QueryMap params: Map<String, String>): Single<PaymentChannelsModel>

    // Ads and system
    @GET("v1/getAdsConfig") fun getAdsConfig(): Single<List<AdsConfigModel>>
    /**
     * Unlike getAdsConfig, this call is scoped to one book; both answer with lists of
     * AdsConfigModel.
     */
    @GET("v1/getUserAdsConfig") fun getUserAdsConfig(@Query("book_id") bookId: Int): Single<List<AdsConfigModel>>
    /**
     * The Kotlin parameters pid and sid are sent as id and version_id.
     */
    @GET("v1/getRewardByAd") fun getRewardByAd(@Query("id") pid: Int, @Query("version_id") sid: Int): Single<AdRewardModel>
    @GET("v1/checkUpdate") fun checkUpdate(): Single<AppVersionModel>
    /**
     * All four values are non-null strings that go in the query string of the POST.
     */
    @POST("v1/bindAppId") fun bindAppId(@Query("app_id") appId: String, @Query("device_token") deviceToken: String, @Query("distinct_id") distinctId: String, @Query("token") token: String): Single<MessageModel>
}
