package com.google.android.gms.measurement.internal

import android.content.Context
import android.content.Intent
import group.deny.ad.admob.AdDelegateFragment

/**
 * App logic that R8 merged under a measurement name (also the type of a listener handle).
 */
open class y_2 @JvmOverloads constructor(val kind: Int = 0) {

    /**
     * Kind 11, Crashlytics' default settings transform: the settings expire at expires_at, or
     * cache_duration seconds (an hour by default) from now.
     */
    fun d(timeProvider: w_2, json: org.json.JSONObject): com.google.firebase.crashlytics.internal.settings.a_2 {
        val now = timeProvider.get() as? Long ?: System.currentTimeMillis()
        val expiresAt = if (json.has("expires_at")) json.optLong("expires_at") else now + json.optInt("cache_duration", 3600) * 1000L
        return com.google.firebase.crashlytics.internal.settings.a_2(expiresAt)
    }

    companion object {
        /** Shows the images full screen, from the one at [position]. */
        @JvmStatic
        fun m(context: Context, urls: List<String>, position: Int) {
            context.startActivity(
                Intent(context, com.dalnetec.chk.app.ui.setting.feedback.preview.PreviewActivity::class.java)
                    .putStringArrayListExtra("urls", ArrayList(urls))
                    .putExtra("position", position)
            )
        }

        /** A new AdDelegateFragment that loads the ads of the pages. */
        @JvmStatic
        fun h(pages: ArrayList<String>): AdDelegateFragment =
            AdDelegateFragment().also { it.pages.addAll(pages) }
    }
}
