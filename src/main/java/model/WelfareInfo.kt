package model

data class WelfareInfo(
    var actionArea: String = "",
    var closeArea: String = "",
)
