package pe

// A chapter in the reader's chapter index.
data class AudioChapter(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var vip: Int = 0,
    @JvmField var type: Int = 0,
)
