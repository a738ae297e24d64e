/*
 * Loads a user's preference settings from the remote preference API, fills in empty fields, pushes
 * the result back, and mirrors it into a per-user JSON cache. getPreferenceSetting fills an empty
 * preferences string from the cache stored under user "0" and an empty frequency with "1", then
 * calls savePreferenceSetting. It then writes the merged model to the cache and converts it with
 * SettingsConverter.toCache. savePreferenceSetting merges its non-null arguments into the cache
 * through cachePreferenceSettings, which reads, modifies and rewrites one JSON string per user
 * key.
 */
package com.elritix.data.preference

import ae.PreferenceApi
import androidx.work.impl.model.e_2
import com.facebook.appevents.i_2
import com.google.android.gms.ads.internal.overlay.g
import com.squareup.moshi.JsonAdapter
import com.elritix.common.network.model.MessageModel
import com.elritix.common.transform.ComposeTransformer
import com.elritix.data.preference.cache.MoshiProvider
import com.elritix.data.preference.network.model.PreferenceSettingsModel
import com.elritix.data.preference.network.model.PreferenceSettingsModelJsonAdapter
import lf.x_2
import pe.MessageResult
import qe.CachePreferenceSettings
import s7.SettingsConverter
import app.wrapper2.RemoteSource
import z9.Analytics

/**
 * The store's b field must hold a RemoteSource whose api is a PreferenceApi, and its c field a g
 * whose a is a MoshiProvider; the casts below throw otherwise.
 */
class PreferenceDataRepository(
    val store: e_2
) {
    fun getPreferenceSetting(
        userId: String, systemNotification: String
    ): x_2<CachePreferenceSettings> {
        val remote: x_2<PreferenceSettingsModel> =
            x_2.of(((store.b as RemoteSource).api as PreferenceApi).getPreferenceSettings())
        val synced = io.reactivex.internal.operators.single.e_2(
            remote,
            PreferenceFunctionWrapper(4) { data: PreferenceSettingsModel ->
                val cached = readCachedPreferenceSetting("0")
                var preferences = data.preferences
                val frequency = data.frequency
                // Example: the server returns preferences "" and frequency "2"; preferences
                // becomes the cached value (or "" with no cache entry), frequency stays "2", and
                // both go through savePreferenceSetting.
                if (preferences.isEmpty() || frequency.isEmpty()) {
                    // Fill missing values from the cache or defaults and push them to the server
                    if (preferences.isEmpty()) {
                        preferences = cached?.preferences ?: ""
                    }
                    // An empty frequency defaults to "1" before saving; a non-empty one is sent
                    // unchanged.
                    val savedFrequency = if (frequency.isEmpty()) "1" else frequency
                    val saved = savePreferenceSetting(
                        preferences, systemNotification, savedFrequency, userId
                    ).e(MessageResult(0, "", "", 0))
                    io.reactivex.internal.operators.single.e_2(
                        saved,
                        PreferenceFunctionWrapper(0) { _: MessageResult ->
                            var mergedPreferences = data.preferences
                            // Repeats the merge above from data and cached, so the returned copy
                            // matches what was just saved, with systemNotification replaced by the
                            // caller's value.
                            if (mergedPreferences.isEmpty()) {
                                mergedPreferences = cached?.preferences ?: ""
                            }
                            val mergedFrequency =
                                if (data.frequency.isEmpty()) "1" else data.frequency
                            data.copy(
                                preferences = mergedPreferences,
                                systemNotification = systemNotification,
                                frequency = mergedFrequency
                            )
                        },
                        2
                    )
                } else {
                    // Both fields came back filled; the server's preferences seed the cache under
                    // user "0" only when that cached entry has an empty preferences string.
                    if (cached?.preferences?.isEmpty() == true) {
                        cachePreferenceSettings(preferences, null, null, "0")
                    }
                    // Null preferences and frequency make cachePreferenceSettings keep the cached
                    // values for those fields; only systemNotification is passed as non-null.
                    val saved = savePreferenceSetting(
                        null, systemNotification, null, userId
                    ).e(MessageResult(0, "", "", 0))
                    io.reactivex.internal.operators.single.e_2(
                        saved,
                        PreferenceFunctionWrapper(1) { _: MessageResult ->
                            data.copy(systemNotification = systemNotification)
                        },
                        2
                    )
                }
            },
            0
        )
        // Writes the merged model's three fields into the cache for userId; the next stage again
        // takes a PreferenceSettingsModel.
        val stored = io.reactivex.internal.operators.single.d_2(
            synced,
            PreferenceFunctionWrapper(5) { model: PreferenceSettingsModel ->
                cachePreferenceSettings(
                    model.preferences,
                    model.systemNotification,
                    model.frequency,
                    userId
                )
            },
            1
        )
        val mapped = io.reactivex.internal.operators.single.e_2(
            stored,
            PreferenceFunctionWrapper(6) { model: PreferenceSettingsModel ->
                SettingsConverter.toCache(model)
            },
            2
        )
        return ComposeTransformer<CachePreferenceSettings>().apply(mapped) as x_2<CachePreferenceSettings>
    }

    /**
     * Preferences and frequency are nullable so callers can leave them unchanged; userId is used
     * only for the cache key, not for the API call.
     */
    fun savePreferenceSetting(
        preferences: String?,
        systemNotification: String,
        frequency: String?,
        userId: String
    ): x_2<MessageResult> {
        val remote: x_2<MessageModel> =
            x_2.of(((store.b as RemoteSource).api as PreferenceApi).savePreferenceSettings(
                preferences, systemNotification, frequency
            ))
        // The lambda ignores the server's MessageModel and caches the caller's own arguments, so
        // the cache reflects what was sent.
        val stored = io.reactivex.internal.operators.single.d_2(
            remote,
            PreferenceFunctionWrapper(2) { _: MessageModel ->
                cachePreferenceSettings(
                    preferences,
                    systemNotification,
                    frequency,
                    userId
                )
            },
            1
        )
        val mapped = io.reactivex.internal.operators.single.e_2(
            stored,
            PreferenceFunctionWrapper(3) { message: MessageModel -> i_2.m(message) },
            2
        )
        return ComposeTransformer<MessageResult>().apply(mapped) as x_2<MessageResult>
    }

    /**
     * Returns the cached settings for userId, or a default PreferenceSettingsModel converted the
     * same way when the key is absent (read as an empty string) or the JSON parses to null.
     */
    fun readCachedPreferenceSetting(userId: String): CachePreferenceSettings? {
        val cache = store.c as g
        // Settings are kept per user as JSON under this key
        val key = "preference_settings_$userId"
        val json = Analytics.getInstance().getString(key) ?: ""
        val moshi = (cache.a as MoshiProvider).moshi.value
        val adapter: JsonAdapter<PreferenceSettingsModel> = PreferenceSettingsModelJsonAdapter(moshi)
        val model = if (json.isEmpty()) {
            PreferenceSettingsModel()
        } else if (adapter.fromJson(json) == null) {
            PreferenceSettingsModel()
        } else {
            adapter.fromJson(json)
        }
        return model?.let {
            SettingsConverter.toCache(it)
        }
    }

    /**
     * Each non-null argument replaces its cached field, nulls keep the old value, and
     * authorNotification is copied from the cache untouched. Example: cached frequency "2", called
     * with preferences "a" and frequency null, stores preferences "a" and frequency "2".
     */
    fun cachePreferenceSettings(
        preferences: String?,
        systemNotification: String?,
        frequency: String?,
        userId: String
    ) {
        val setting = readCachedPreferenceSetting(userId)
        if (preferences != null && setting != null) setting.preferences = preferences
        if (systemNotification != null && setting != null) setting.systemNotification =
            systemNotification
        if (frequency != null && setting != null) setting.frequency = frequency
        val model = setting?.let {
            PreferenceSettingsModel(
                it.preferences,
                it.systemNotification,
                it.frequency,
                it.authorNotification
            )
        }
        val cache = store.c as g
        val moshi = (cache.a as MoshiProvider).moshi.value
        val json = PreferenceSettingsModelJsonAdapter(moshi).toJson(model)
        // Uses the same key format as readCachedPreferenceSetting, so the two must change
        // together.
        Analytics.getInstance().putString("preference_settings_$userId", json)
    }
}
