package qd

/** One H5 offline package: when it was updated, its name, where to fetch it, its size and where it is stored. */
data class OfflineModel(
    var updateTime: Int = 0,
    var name: String = "",
    var url: String = "",
    var size: Long = 0L,
    var filePath: String? = null,
)
