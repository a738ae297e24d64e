package com.facebook.appevents

import preferences.AppPreferences

/**
 * App logic that R8 merged under a Facebook name: the signed-in user's state that analytics
 * reports (i is the one instance).
 */
class g {
    /** Whether the user's membership is on (reported as is_vip). */
    @JvmField var expired: Boolean = false

    /** The signed-in user's id, 0 when signed out (as AppPreferences keeps it). */
    fun userId(): Int = AppPreferences.preferences?.getInt("user_id", 0) ?: 0

    companion object {
        @JvmField val i = g()
    }
}
