package com.elritix.domain.model

import oe.RewardTopThreeItem

// A book's top fans, for the detail screen's header.
data class RewardInfo(
    var rewards: List<RewardTopThreeItem> = emptyList(),
    var total: Int = 0,
)
