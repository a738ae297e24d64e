package oe

// The chapters the reader bought and whether auto-buy is on.
data class SubscribeState(
    var subscribeVersion: IntArray = IntArray(0),
    var autoBuy: Boolean = false,
)
