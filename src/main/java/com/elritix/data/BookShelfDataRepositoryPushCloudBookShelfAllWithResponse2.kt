package com.elritix.data

/** Hands the push answer to the repository's mapper. */
internal object BookShelfDataRepositoryPushCloudBookShelfAllWithResponse2 {
    fun applyMapper(function: (Any?) -> Any?, t: Any?): Any? = function(t)
}
