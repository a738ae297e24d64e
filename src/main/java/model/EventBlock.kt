package model

// A titled list of events.
data class EventBlock(
    @JvmField var title: String = "",
    @JvmField var events: List<EventItem> = emptyList(),
)
