// Stand-in for the payment SDK's consume result; status holds the app's ActionStatus value.
package payment.sdk.api.billing.model;

public class ConsumeResult {
    private final Object status;
    private final String skuId;

    public ConsumeResult(Object status, String skuId) {
        this.status = status;
        this.skuId = skuId;
    }

    public Object getStatus() {
        return status;
    }

    public String getSkuId() {
        return skuId;
    }
}
