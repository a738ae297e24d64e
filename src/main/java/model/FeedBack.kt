package model

// The pictures attached to a feedback message.
data class FeedBack(
    var urls: List<String> = emptyList(),
)
