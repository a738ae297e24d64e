package model

// A streamer (banner strip) entry in the store.
data class StreamerItem(
    var url: String = "",
)
