package vd

/** A book cover as stored inside the book and book_shelf rows (embedded columns). */
data class ImageEntity(
    var vert: String? = null,
    var horz: String? = null,
)
