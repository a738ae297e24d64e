package product

/** One pricing phase of a store product (an introductory price): its period, price text and micros. */
data class PricingPhase(
    val billingPeriod: String,
    val formattedPrice: String,
    val priceAmountMicros: Long,
)
