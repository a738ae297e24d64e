/*
 * Names a second tag level that holds its TagLevel3Model children.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagLevel2Model(
    val name: String = "",
    val children: List<TagLevel3Model> = emptyList()
)
