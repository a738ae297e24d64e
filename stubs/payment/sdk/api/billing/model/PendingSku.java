// Stand-in for the payment SDK's purchase awaiting consumption.
package payment.sdk.api.billing.model;

public class PendingSku {
    private final String skuId;
    private final String purchaseToken;

    public PendingSku(String skuId, String purchaseToken) {
        this.skuId = skuId;
        this.purchaseToken = purchaseToken;
    }

    public String getSkuId() {
        return skuId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }
}
