package com.google.android.gms.measurement.internal

import io.reactivex.functions.Function3

/**
 * App helpers that R8 merged under a measurement name: the ads store's local cache client, a
 * zipper of three results, Crashlytics' v3 settings transform (kind 11), and a middle-out trim of long stack traces (kind 12, to 1024 frames).
 */
class z_2 private constructor(
    @JvmField val kind: Int,
    @JvmField val cache: Any?,
    private val zipper: ((Any?, Any?, Any?) -> Any?)?,
) : Function3<Any, Any, Any, Any>, ea.a_2 {

    /** The ads store's local cache client (an adcache.AdLocalCache). */
    constructor(cache: Any) : this(0, cache, null)

    constructor(zipper: (Any?, Any?, Any?) -> Any?) : this(1, null, zipper)

    constructor(kind: Int) : this(kind, null, null)

    /**
     * Kind 11, Crashlytics' settings transform for settings_version 3: the settings expire at
     * expires_at, or cache_duration seconds (an hour by default) from now.
     */
    fun d(timeProvider: w_2, json: org.json.JSONObject): com.google.firebase.crashlytics.internal.settings.a_2 {
        val now = timeProvider.get() as? Long ?: System.currentTimeMillis()
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else now + json.optInt("cache_duration", 3600) * 1000L
        return com.google.firebase.crashlytics.internal.settings.a_2(expiresAt)
    }

    override fun apply(t1: Any, t2: Any, t3: Any): Any = zipper!!.invoke(t1, t2, t3)!!

    /** Keeps the first and the last half of the frames when there are more than 1024. */
    override fun f(frames: Array<StackTraceElement>): Array<StackTraceElement> {
        val max = 1024
        if (frames.size <= max) return frames
        val head = max / 2
        val tail = max - head
        return frames.copyOfRange(0, head) + frames.copyOfRange(frames.size - tail, frames.size)
    }
}
