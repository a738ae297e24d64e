// Stand-in for the payment SDK's purchase result (status by ordinal: 0 success, 3 pending,
// 4 cancelled, 5 error).
package payment.sdk.api.billing.model;

public class PurchaseResult {
    public enum Status { SUCCESS, FAILED, OWNED, PENDING, CANCELLED, ERROR }

    private final Status status;
    private final Sku sku;

    public PurchaseResult(Status status, Sku sku) {
        this.status = status;
        this.sku = sku;
    }

    public Status getStatus() {
        return status;
    }

    public Sku getSku() {
        return sku;
    }
}
