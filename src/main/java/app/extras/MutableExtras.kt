/*
 * Copies initialExtras' entries into the inherited map once, at construction; get and put then
 * read and write that map.
 */
package app.extras

class MutableExtras(initialExtras: Extras = EmptyExtras) : Extras() {

    init {
        extras.putAll(initialExtras.extras)
    }

    override fun get(key: ExtrasKey): Any? {
        return extras[key]
    }

    fun <T> put(key: ExtrasKey, value: T) {
        extras[key] = value
    }
}
