package model

// An event: name, text and cover.
data class EventItem(
    @JvmField var coverUrl: String = "",
    @JvmField var description: String = "",
    @JvmField var id: Int = 0,
    @JvmField var name: String = "",
)
