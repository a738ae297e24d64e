package com.elritix.data.network.model

import com.squareup.moshi.JsonClass
import com.elritix.common.network.model.ImageModel

@JsonClass(generateAdapter = true)
data class BenefitsCardModel(
    val id: Int = 0,
    val title: String = "",
    val desc: String = "",
    val image: ImageModel? = null,
    val url: String = "",
    val type: Int = 0
)
