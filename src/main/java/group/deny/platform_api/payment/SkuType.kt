package group.deny.platform_api.payment

/** The kind of store product; the ordinal is the product type the store clients take. */
enum class SkuType {
    CONSUMABLE, SUBSCRIPTION
}
