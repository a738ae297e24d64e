package order

/** Marks that the in-page payment dialog has an order out with the store that is not yet completed. */
class PendingOrder
