package style

/** Background colors of a book's category tag; a category always gets the same one of the seven. */
object TagColors {
    @JvmField
    val colors = arrayOf("#F5A623", "#4A90E2", "#7ED321", "#BD10E0", "#50E3C2", "#E2574C", "#9B9B9B")
}
