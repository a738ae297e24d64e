package com.elritix.domain.model

data class ActOperation(
    var image: String = "",
    var url: String = "",
    var id: Int = 0,
    var popPosition: Int = 0,
)
