package com.elritix.domain.model

data class DialogRecommend(
    var banner: String = "",
    var event: String = "",
    var recommends: String = "",
    var result: String = "",
)
