package oe

data class SubscribeState(
    var subscribeVersion: IntArray = IntArray(0),
    var autoBuy: Boolean = false,
)
