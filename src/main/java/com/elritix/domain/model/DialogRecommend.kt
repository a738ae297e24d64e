package com.elritix.domain.model

import model.BannerItem
import model.EventBlock
import model.RecommendBlock
import pe.MessageResult

// What a success dialog (recharge, check-in) shows under its message: a banner, an event list or
// recommended books.
data class DialogRecommend(
    var result: MessageResult? = null,
    var banner: BannerItem? = null,
    var event: EventBlock? = null,
    var recommends: RecommendBlock? = null,
)
