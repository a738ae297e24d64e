// Stand-in for Play Billing's QueryProductDetailsParams.Product (b = product type).
package com.android.billingclient.api;

public class n_2 {
    public final String a;
    public final String b;

    public n_2(String productId, String productType) {
        this.a = productId;
        this.b = productType;
    }
}
