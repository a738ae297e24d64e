/*
 * Reads the keys of one book's chapter store and returns them sorted, or an empty set when the
 * store reports none.
 */
package com.elritix.data

import com.elritix.data.cache.CacheClient

class GetCachedChapterIdsLambda1(private  val repository: BookDataRepository, private  val bookId: Int) : Function0<Set<String>> {
    override fun invoke() : Set<String> {

        // Keys sort as strings, so "10" comes before "9".
        val chapterKeys = repository.userSession.cache.client.let{
            CacheClient.chapterStore(bookId).allKeys() ?: emptyArray()
        }.toSortedSet()

        return chapterKeys
    }
}
