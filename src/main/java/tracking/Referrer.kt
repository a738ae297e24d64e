package tracking

/** Where the user came from, added to the web pages' analytics events when known. */
object Referrer {
    var refer: String? = null
    var referParams: String? = null
}
