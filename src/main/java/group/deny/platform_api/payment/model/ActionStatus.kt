package group.deny.platform_api.payment.model

/** How a store action ended; screens branch on the declaration order. */
enum class ActionStatus {
    SUCCESS, CANCELED, FAILED, OWNED, PENDING
}
