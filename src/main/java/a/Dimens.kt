package a

import util.DensityUtils

/** dp to pixels, as util.DensityUtils does it. */
fun dpToPx(dp: Int): Int = DensityUtils.dp(dp)
