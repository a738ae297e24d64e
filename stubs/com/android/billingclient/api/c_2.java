// Stand-in for Play Billing's BillingFlowParams.ProductDetailsParams (a = the product details,
// whose d() is its package name).
package com.android.billingclient.api;

public class c_2 {
    public interface Details {
        String d();
    }

    public final Details a;

    public c_2(Details details) {
        this.a = details;
    }
}
