package product

/** A store product as the payment screens show it, built from Google Play's SKU details. */
data class ProductDetail(
    val productId: String,
    val currencyCode: String,
    val price: String,
    val priceAmountMicros: Long,
    val hasIntroductoryPrice: Boolean,
    val isSubscription: Boolean,
    val pricingPhases: List<PricingPhase>,
)
