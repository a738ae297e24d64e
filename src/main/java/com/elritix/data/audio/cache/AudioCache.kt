package com.elritix.data.audio.cache

import android.content.Context
import com.squareup.moshi.Moshi
import z9.Analytics

/** The audio-book data's key-value cache (the app's MMKV store) with the Moshi its JSON values use. */
class AudioCache(context: Context) : Analytics(context) {
    private val moshi: Moshi by lazy { Moshi.Builder().build() }

    fun moshi(): Moshi = moshi
}
