/*
 * Writes the counts as JSON to an MMKV store for the book, keyed by chapter id, then saves the
 * current time under a per-user key.
 */
package com.elritix.data

import com.tencent.mmkv.MMKV
import org.json.JSONObject

/**
 * Caches the paragraph comment counts of a chapter and the time they were stored.
 */
internal class ParagraphCommentsCallback(
    private val repository: BookDataRepository,
    private val bookId: Int,
    private val chapterId: Int
) : (Map<String, Int>) -> Unit {

    override fun invoke(map: Map<String, Int>) {
        val ts = System.currentTimeMillis()
        val userId = repository.userSession.userId()
        repository.userSession.cacheStore.run {
            // For book 12, chapter 345 and user 7, this gives book:12:chapter:345:comments_time:7.
            val key = "book:$bookId:chapter:$chapterId:comments_time:$userId"

            // An empty map is stored as {}.
            MMKV.mmkvWithID("book:$bookId:chapter:paragraph").encode(chapterId.toString(), JSONObject(map).toString())
            saveCommentsTime(ts, key)
        }
    }
}
