// Stand-in for Play Billing's Purchase; the stand-in client never makes one.
package com.android.billingclient.api;

import java.util.ArrayList;

public class Purchase {
    private final String originalJson;
    private final String purchaseToken;
    private final String orderId;
    private final ArrayList<String> skus = new ArrayList<>();

    /**
     * Takes its fields as given, while Play Billing's Purchase parses them from the purchase JSON.
     */
    public Purchase(String originalJson, String purchaseToken, String orderId, String sku) {
        this.originalJson = originalJson;
        this.purchaseToken = purchaseToken;
        this.orderId = orderId;
        this.skus.add(sku);
    }

    public ArrayList<String> getSkus() { return skus; }

    public String getPurchaseToken() { return purchaseToken; }

    public String getOrderId() { return orderId; }

    public String getOriginalJson() { return originalJson; }
}
