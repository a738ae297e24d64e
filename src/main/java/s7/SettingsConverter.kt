package s7

import com.elritix.data.preference.network.model.PreferenceSettingsModel
import qe.CachePreferenceSettings

/** The server's preference settings in the form they are cached per user. */
object SettingsConverter {
    @JvmStatic
    fun toCache(model: PreferenceSettingsModel) =
        CachePreferenceSettings(model.preferences, model.systemNotification, model.frequency, model.authorNotification)
}
