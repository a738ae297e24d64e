package androidx.work.impl.model

/**
 * A two-slot holder that the shrinker folded under this name. StoreProvider builds it (kind 7)
 * as the preference store: b = the remote source, c = the cache holder. AnalyticsEventBridge
 * builds it as a listener (kind 15) and keeps its breadcrumb source in c.
 */
class e_2(@JvmField val kind: Int) {
    @JvmField var b: Any? = null
    @JvmField var c: Any? = null
}
