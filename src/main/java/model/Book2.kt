package model

// A book with the reader's progress in it (shelf and history rows).
data class Book2(
    @JvmField var book: BookItem = BookItem(),
    @JvmField var progress: ReadProgress = ReadProgress(),
) {
    // The reader screen reads the progress under this name.
    val record get() = progress
}
