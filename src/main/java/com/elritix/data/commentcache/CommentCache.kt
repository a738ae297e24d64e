package com.elritix.data.commentcache

import android.content.Context
import com.squareup.moshi.Moshi
import z9.Analytics

/** The comment data's key-value cache (the app's MMKV store) with the Moshi its JSON values use. */
class CommentCache(context: Context) : Analytics(context) {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    fun moshi(): Moshi = moshi
}
