package qe

// The reader's preference settings as cached per user.
data class CachePreferenceSettings(
    var preferences: String = "",
    var systemNotification: String = "",
    var frequency: String = "",
    var authorNotification: String = "",
)
