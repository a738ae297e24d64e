package com.android.billingclient.api

import util.DensityUtils

/** App logic that R8 merged under a billing name: dp to pixels, as util.DensityUtils does it. */
object s_2 {
    @JvmStatic
    fun h(dp: Int): Int = DensityUtils.dp(dp)
}
