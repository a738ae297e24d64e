/*
 * Declares the account, message, feed, avatar and check-in calls one implementation answers, each
 * returning Any for callers to cast to the implementation's type.
 */
package repository

import domain.PreferItem
import java.io.File

/** The user account calls UserDataRepository answers. Results are typed by the implementation. */
interface UserRepository {
    fun getUserInfo(): Any
    fun bindAccount(): Any
    fun saveUserPrefers(select: ArrayList<PreferItem>, excludeBookIds: Int): Any
    fun getUserBadge(): Any
    fun getUserFeedList(offset: Int): Any
    fun updateUserBalance(): Any
    fun batchDeleteMessageList(arr: IntArray): Any
    fun newMessageList(startId: Int, offset: Int): Any
    fun uploadAvatar(file: File): Any
    /**
     * imgs carries each picture as raw bytes, so callers encode images before posting.
     */
    fun postFeed(content: String, isServiceBook: Int, serviceBookId: Int, system: String, imgs: ArrayList<ByteArray>): Any
    fun welfareCheckIn(reCheck: Int?): Any
    fun getFeedDetailList(id: Int): Any
    fun rxUser(): Any
    fun listUserHistory(): Any
}
