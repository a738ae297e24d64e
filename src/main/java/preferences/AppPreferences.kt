package preferences

import android.content.SharedPreferences
import com.evbetor.app.common.config.FlipAnimation

/** The app's settings. [preferences] is null until EvbetorApp has started. */
object AppPreferences {
    @JvmStatic
    var preferences: SharedPreferences? = null

    @JvmStatic
    val mPreferences: SharedPreferences
        get() = preferences!!

    /** Remembers the signed-in user's id (0 when signed out). */
    @JvmStatic
    fun saveUserId(userId: Int) = mPreferences.edit().putInt("user_id", userId).apply()

    @JvmStatic
    fun saveFlipAnimation(animation: FlipAnimation) =
        mPreferences.edit().putString("settings_flip_animation", animation.name).apply()
}
