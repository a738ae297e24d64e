package com.elritix.domain.model

data class ChapterDetail(
    var id: Int = 0,
)
