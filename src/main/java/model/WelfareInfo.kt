package model

// The welfare pop-up: its picture, its link, and the picture's tap areas (left, top, right, bottom).
data class WelfareInfo(
    @JvmField var imageUrl: String = "",
    @JvmField var link: String = "",
    @JvmField var actionArea: List<Float> = emptyList(),
    @JvmField var closeArea: List<Float> = emptyList(),
)
