package com.elritix.domain.model

// An activity banner: its picture and the link it opens.
data class ActOperation(
    var image: String = "",
    var url: String = "",
    var id: Int = 0,
    var popPosition: Int = 0,
)
