/*
 * Holds one lazily built Moshi instance and two lazily created adapters, and opens a separate MMKV
 * store per book for catalog and for chapter data.
 */
package com.elritix.data.cache

import com.dalnetec.chk.app.EvbetorApp
import com.squareup.moshi.Moshi
import com.tencent.mmkv.MMKV
import z9.Analytics

class CacheClient(context: EvbetorApp) : Analytics(context) {

    /**
     * Built on first use by an initializer that receives this client; all four accessors below
     * return this same instance.
     */
    private val lazyMoshi: Moshi by lazy(CacheClientSerializer(this))
    internal val adapter by lazy(CacheClientAdapter)
    internal val adapterRequest by lazy(CacheClientAdapterRequest)

    fun moshi(): Moshi = lazyMoshi

    fun serializer(): Moshi = lazyMoshi

    fun getSerializer(): Moshi = lazyMoshi

    fun getMoshi(): Moshi = lazyMoshi

    companion object {
        fun catalogStore(bookId: Int) = openCatalogStore(bookId)

        fun chapterStore(bookId: Int) = openChapterStore(bookId)

        /**
         * Each book gets its own MMKV ID, e.g. bookId 42 opens "book:42:catalog", so reopening the
         * same ID reaches the same stored data.
         */
        fun openCatalogStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:$bookId:catalog")
        }

        fun openChapterStore(bookId: Int): MMKV {
            return MMKV.mmkvWithID("book:$bookId:chapter")
        }
    }

}
