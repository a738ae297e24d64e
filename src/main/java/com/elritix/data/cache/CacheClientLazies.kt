package com.elritix.data.cache

import cloud.ShelfItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** Builds the Moshi instance that the cache client writes its JSON values with. */
internal class CacheClientSerializer(private val client: CacheClient) : () -> Moshi {
    override fun invoke(): Moshi = ShelfItem.register(Moshi.Builder()).build()
}

/** Adapter for the string lists the cache keeps (words, keys). */
internal object CacheClientAdapter : () -> JsonAdapter<List<String>> {
    override fun invoke(): JsonAdapter<List<String>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, String::class.java))
}

/** Adapter for the id lists the cache keeps (chapter ids). */
internal object CacheClientAdapterRequest : () -> JsonAdapter<List<Int>> {
    override fun invoke(): JsonAdapter<List<Int>> =
        Moshi.Builder().build().adapter(Types.newParameterizedType(List::class.java, Integer::class.java))
}
