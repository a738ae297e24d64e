package app.extras

/** Key of an entry in [Extras]. */
interface ExtrasKey

/**
 * Extra values keyed by [ExtrasKey], read through [get].
 */
abstract class Extras {
    val extras: MutableMap<ExtrasKey, Any?> = LinkedHashMap()

    abstract fun get(key: ExtrasKey): Any?
}
