package purchase

import model.OrderInfo

/** A product on sale and, on store channels, the store's own listing of it. */
data class ProductSku(val product: OrderInfo, val skuInfo: StoreSku? = null) {
    /** The store's product id and display price. */
    data class StoreSku(val productId: String, val price: String)
}
