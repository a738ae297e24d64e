package com.elritix.data

/** Hands the pulled shelf to the repository's callbacks. */
internal object BookShelfDataRepositoryPullCloudBookShelfAllWithResponse2 {
    fun applyFunction(function: (Any?) -> Any?, t: Any?): Any? = function(t)

    fun applyFunctionAlt(function: (Any?) -> Any?, t: Any?): Any? = function(t)
}
