package registry

/** The stores built at start-up, kept by their class so later code can get them by type. */
object StoreRegistry {
    private val stores = java.util.concurrent.ConcurrentHashMap<Class<*>, Any>()

    @JvmStatic
    fun <T : Any> register(type: Class<T>, store: T) {
        stores[type] = store
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> get(type: Class<T>): T? = stores[type] as T?
}
