// Stand-in for the payment SDK's event reporter: records nothing.
package payment.sdk.report.event;

public final class PaymentTracker {
    private PaymentTracker() {
    }

    public static void trackConsume(String purchaseToken, String skuId, String status) {
    }
}
