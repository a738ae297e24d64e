// Stand-in for the payment SDK's purchased or offered product.
package payment.sdk.api.billing.model;

public class Sku {
    private final String productId;
    private final String orderId;
    private final String purchaseToken;
    private final String signature;

    public Sku(String productId, String orderId, String purchaseToken, String signature) {
        this.productId = productId;
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.signature = signature;
    }

    public String getProductId() {
        return productId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public String getSignature() {
        return signature;
    }
}
