package model

data class EventItem(
    @JvmField var coverUrl: String = "",
    @JvmField var description: String = "",
    @JvmField var id: Int = 0,
    @JvmField var name: String = "",
)
