/*
 * Sends an "unlock_content" analytics event for the session's chapter, with the book id, price,
 * chapter code and id, and whether the chapter is the first locked one or the last one.
 */
package group.deny.app.reader

import com.sensor.app.analytics.Analytics
import org.json.JSONObject

internal object ReaderActivityEnsureSubscribeChapterUnlocked1 : (UserSession) -> Unit {

    override fun invoke(session: UserSession) {
        with(session.chapter) {
            val bookId = session.bookId
            // First locked means this chapter has vip 1 and there is no previous chapter or the
            // previous one has vip 0. For example, previous vip 0 and this vip 1 gives true, while
            // previous vip 1 gives false.
            val isFirstChapter = vip == 1 && (prevChapter == null || prevChapter?.vip == 0)
            val isLastChapter = nextChapter == null
            val chapterCode = this.chapterCode
            val chapterId = id.toString()
            Analytics.track("unlock_content", JSONObject().apply {
                put("book_id", bookId)
                put("is_first_locked", isFirstChapter)
                put("is_last_chapter", isLastChapter)
                put("chapter_code", chapterCode)
                put("chapter_id", chapterId)
                // Batch, reading method and first-time are fixed values on this path.
                put("is_batch", false)
                put("price", session.price)
                put("reading_method", "read")
                put("\$is_first_time", true)
            })
        }
    }
}
