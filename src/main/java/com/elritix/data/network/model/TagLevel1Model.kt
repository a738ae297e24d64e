/*
 * Names a first tag level that holds its TagLevel2Model children.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagLevel1Model(
    val name: String = "",
    val children: List<TagLevel2Model> = emptyList()
)
