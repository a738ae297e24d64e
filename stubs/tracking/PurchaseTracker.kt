// Stand-in for the Facebook app-events purchase log (AppEventsLogger.logPurchase); records nothing.
package tracking

object PurchaseTracker {
    @JvmStatic
    fun logPurchase(price: Float, currency: String, source: String) {
    }
}
