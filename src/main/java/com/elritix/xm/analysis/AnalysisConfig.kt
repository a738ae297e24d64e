package com.elritix.xm.analysis

/** Settings of the analytics client: the user agent its requests carry. */
object AnalysisConfig {
    @JvmField
    var mUA: String = ""
}
