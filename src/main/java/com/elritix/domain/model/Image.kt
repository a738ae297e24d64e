package com.elritix.domain.model

data class Image(
    var path: String = "",
    var url: String = "",
    var vert: String = "",
)
