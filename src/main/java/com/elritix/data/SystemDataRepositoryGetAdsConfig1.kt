package com.elritix.data

/** Hands the value to the repository's callback. */
internal object SystemDataRepositoryGetAdsConfig1 {
    fun applyFunction(function: (Any?) -> Any?, t: Any?): Any? = function(t)
}
