package app.extras

/**
 * Immutable empty [Extras] collection.
 */
object EmptyExtras : Extras() {
    /**
     * Holds no entries, so every lookup returns null.
     */
    override fun get(key: ExtrasKey): Any? {
        return null
    }
}
