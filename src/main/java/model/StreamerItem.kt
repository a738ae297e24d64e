package model

// A streamer (banner strip) entry in the store: picture, text and link.
data class StreamerItem(
    @JvmField var imageUrl: String = "",
    @JvmField var title: String = "",
    @JvmField var desc: String = "",
    @JvmField var url: String = "",
)
