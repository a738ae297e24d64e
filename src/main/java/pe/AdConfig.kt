package pe

data class AdConfig(
    var id: Int = 0,
    var title: String = "",
    var description: String = "",
    var image: String = "",
    var action: String = "",
    var type: Int = 0,
    var position: Int = 0,
    var status: Int = 0,
    var createTime: Long = 0L,
    var width: String = "",
    var height: String = "",
    var clickCount: Int = 0,
    var p12: Int = 0,
    var p13: Int = 0,
    var showCount: Int = 0,
    var maxShowCount: Int = 0,
    var extra: String = "",
    var version: String = "",
)
