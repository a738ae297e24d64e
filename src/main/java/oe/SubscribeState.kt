package oe

data class SubscribeState(
    var subscribeVersion: String = "",
    var autoBuy: Boolean = false,
)
