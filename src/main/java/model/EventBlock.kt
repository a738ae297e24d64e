package model

data class EventBlock(
    @JvmField var title: String = "",
    @JvmField var events: List<EventItem> = emptyList(),
)
