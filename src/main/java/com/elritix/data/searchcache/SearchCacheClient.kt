package com.elritix.data.searchcache

import android.content.Context
import com.squareup.moshi.Moshi
import z9.Analytics

/** The search data's key-value cache (the app's MMKV store) with the Moshi its JSON values use. */
class SearchCacheClient(context: Context) : Analytics(context) {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    fun moshi(): Moshi = moshi
}

/** The search cache under the name start-up builds it by. */
typealias SearchCache = SearchCacheClient
