/*
 * Wraps the channels array of PaymentChannelModel entries, which is empty when absent.
 */
package com.elritix.data.network.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentChannelsModel(
    val channels: List<PaymentChannelModel> = emptyList()
)
