package app.database.query

/** A holder that TaggedWrapper's (holder) constructors read: b holds the wrapped value. */
class l_2 {
    @JvmField
    var b: Any? = null
}
