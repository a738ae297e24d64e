/*
 * Declares the book, shelf, history, subscription and reading-time calls that one implementation
 * answers. Every method returns Any, so each caller casts to the type the implementation gives.
 * Shelf and history calls come in local and cloud forms, and some loads take a refresh or force
 * flag.
 */
package repository

/** The book and reading calls BookDataRepository answers. Results are typed by the implementation. */
interface BookRepository {
    fun getBookLibrary(): Any
    fun getBookExtension(bookId: Int): Any
    /**
     * forceRefresh defaults to false only for Kotlin callers; Java callers see no default and must
     * pass it.
     */
    fun getBookExtensionAsync(bookId: Int, forceRefresh: Boolean = false): Any
    fun addToLibrary(bookId: Int): Any
    fun removeFromLibrary(bookId: Int): Any
    fun deleteShelfBook(bookId: Int): Any
    fun getBookHistorys(): Any
    fun getShelf(): Any
    fun getBookRewardRanking(bookId: Int): Any
    fun getBookBatchShelf(bookIds: IntArray, forceRefresh: Boolean): Any
    fun getBookAndExtension(bookId: Int): Any
    fun reportReadingTime(bookId: Int, chapterId: Int, vip: Boolean): Any
    fun getAutoSubscribe(): Any
    fun setAutoSubscribe(bookId: Int, autoSubscribe: Boolean): Any
    fun clearHistory(): Any
    fun getReadHistory(): Any
    /**
     * pushCloudShelf and pullCloudShelf take the same pair of IntArrays, save then del, so each
     * call must keep that order.
     */
    fun pushCloudShelf(save: IntArray, del: IntArray): Any
    fun pullCloudShelf(save: IntArray, del: IntArray): Any
    fun getUserReadLog(bookId: Int, start: String, end: String): Any
    fun getReadLog(bookId: Int): Any
    fun fetchChapterContent(bookId: Int, forceLoad: Boolean): Any
    fun getCachedChapterIds(bookId: Int): Any
    fun getSubscriptionInfo(bookId: Int, chapterId: Int): Any
    fun getBatchSubscribeInfo(bookId: Int, chapterIds: IntArray): Any
    fun getBatchSubscribeCount(): Any
    fun getSubscriptionChapterIds(bookId: Int): Any
    fun saveCloudHistory(books: ArrayList<String>): Any
    fun pullCloudHistory(pageNum: Int, start: String, end: String): Any
    fun deleteCloudHistory(books: List<String>): Any
    fun rewardTopThree(bookId: Int): Any
    fun accumulateReadingTime(startTime: Int, readSeconds: Int): Any
}
