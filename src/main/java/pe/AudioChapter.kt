package pe

// A chapter in the reader's chapter index.
data class AudioChapter(
    @JvmField var id: Int = 0,
    @JvmField var title: String = "",
    @JvmField var vip: Int = 0,
) {
    /** The reader's catalog login check reads the VIP flag (1: paid) under this name. */
    val type: Int get() = vip
}
