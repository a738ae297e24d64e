package com.elritix.domain.model

// A cover picture in its portrait (vert) and landscape (horz) forms.
data class Image(
    var vert: String = "",
    var horz: String = "",
)
