package com.elritix.data.cache

import com.dalnetec.chk.app.EvbetorApp
import com.squareup.moshi.b0_2
import com.tencent.mmkv.MMKV
import z9.Analytics

class CacheClient(context: EvbetorApp) : Analytics(context) {

    val serializer: b0_2 by lazy(CacheClientSerializer(this))
    internal val adapter by lazy(CacheClientAdapter)
    internal val adapterRequest by lazy(CacheClientAdapterRequest)

    companion object {
        // Each book gets its own MMKV instance, keyed by id: book 42 opens "book:42:catalog", with
        // its chapters kept apart in "book:42:chapter".
        fun openCatalogStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:$bookId:catalog")
        }

        fun openChapterStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:$bookId:chapter")
        }
    }

}
