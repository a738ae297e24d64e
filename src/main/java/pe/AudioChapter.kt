package pe

data class AudioChapter(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var vip: Boolean = false,
    @JvmField var vip: Int = 0,
)
