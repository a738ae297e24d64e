package vd

/** A cached ad config (c_2.toBookCacheEntity / toLocalEntity), valid until cacheTimeUntil. */
data class LocalBookEntity(
    var id: String = "",
    var cacheTimeUntil: Int = 0,
    var title: String = "",
    var description: String = "",
    var image: String = "",
    var action: String = "",
    var type: Int = 0,
    var position: Int = 0,
    var status: Int = 0,
    var createTime: Long = 0L,
    var width: Int = 0,
    var height: Int = 0,
    var clickCount: Int = 0,
    var showCount: Int = 0,
    var maxShowCount: Int = 0,
    var extra: String = "",
    var version: String = "",
)
