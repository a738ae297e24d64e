// Stand-in for the payment SDK's billing callback (payment.sdk, not served): what a payment
// client reports to the screen.
package payment.sdk.api.billing;

import java.util.List;
import payment.sdk.api.billing.model.ConsumeResult;
import payment.sdk.api.billing.model.PaymentError;
import payment.sdk.api.billing.model.PurchaseResult;
import payment.sdk.api.billing.model.Sku;

public interface BillingCallback {
    void onPaymentReady();

    void onSkusLoaded(List<Sku> skus);

    void onPurchaseResult(PurchaseResult purchaseResult);

    void onConsumeResult(ConsumeResult consumeResult);

    void onPaymentError(PaymentError error);

    void restorePurchases(List<Sku> restoreSkus);
}
