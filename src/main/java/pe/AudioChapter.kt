package pe

data class AudioChapter(
    var id: Int = 0,
    var title: String = "",
    var vip: Boolean = false,
)
