package com.elritix.data.preference.cache

import android.content.Context
import com.squareup.moshi.Moshi
import z9.Analytics

/** The preference-setting data's key-value cache (the app's MMKV store) with the Moshi its JSON values use. */
class PreferenceCache(context: Context) : Analytics(context) {
    val moshi: Lazy<Moshi> = lazy { Moshi.Builder().build() }
}

/** The preference cache under the name the preference repository reads it by. */
typealias MoshiProvider = PreferenceCache
