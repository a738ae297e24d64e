package com.elritix.domain.model

data class Image(
    var vert: String = "",
    var horz: String = "",
)
