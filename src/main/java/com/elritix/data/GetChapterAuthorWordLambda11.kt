/*
 * Saves a fetched chapter author word locally by serializing the model to JSON with the cache
 * client's Moshi instance. The JSON goes to an MMKV store named per book.
 */
package com.elritix.data

import com.squareup.moshi.JsonAdapter
import com.tencent.mmkv.MMKV
import com.elritix.data.network.model.ChapterAuthorWordModel
import com.elritix.data.network.model.ChapterAuthorWordModelJsonAdapter

class GetChapterAuthorWordLambda11(private  val repository: BookDataRepository, private  val bookId: Int, private  val chapterId: Int) : Function1<ChapterAuthorWordModel, Unit> {
    override fun invoke(model: ChapterAuthorWordModel) {
        val cache = repository.userSession.cache
        val adapter: JsonAdapter<ChapterAuthorWordModel> = ChapterAuthorWordModelJsonAdapter(cache.client.moshi())
        // There is one store per book, keyed by chapter id, so fetching the same chapter again
        // overwrites its earlier entry.
        val mmkv = MMKV.mmkvWithID("book:$bookId:AuthorWord")
        mmkv.encode(chapterId.toString(), adapter.toJson(model))
    }
}
