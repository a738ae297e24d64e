package com.elritix.domain.model

data class ActOperation(
    var image: String = "",
    var url: String = "",
)
