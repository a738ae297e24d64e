/*
 * Groups two ExpandBookItemModel entries; a missing first or second key gives an all-default item
 * rather than null.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ExpandBookPairModel(
    val first: ExpandBookItemModel = ExpandBookItemModel(),
    val second: ExpandBookItemModel = ExpandBookItemModel()
)
