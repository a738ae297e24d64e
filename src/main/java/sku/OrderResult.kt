package sku

/** A product offered for purchase, as a product row shows it. */
class OrderResult(val order: Order) {
    /** Its name, price in hundredths of [currency], bonus text, and tag text and colour. */
    class Order(
        val productName: String = "",
        val price: Int = 0,
        val currency: String = "",
        val premium: String = "",
        val isNewCustomer: Boolean = false,
        val tips: String = "",
        val colors: String = "",
    )
}
