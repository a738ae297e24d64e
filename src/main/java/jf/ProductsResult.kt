package jf

import com.android.billingclient.api.SkuDetails

/** The store products a billing query found; empty when the store offers none. */
class ProductsResult(val products: List<SkuDetails> = emptyList())
