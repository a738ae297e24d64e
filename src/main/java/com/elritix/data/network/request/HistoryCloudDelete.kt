/*
 * Moshi request body for a cloud-history delete, listing the books as strings.
 */
package com.elritix.data.network.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HistoryCloudDelete(
    val books: Array<String> = emptyArray()
)
