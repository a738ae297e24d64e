// Stand-in for Play Billing's BillingClient (Play Billing is not served). It connects, but it has
// no products for sale and no purchases: nothing is ever granted ("unpaid").
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class BillingClient {
    public static final class BillingResponseCode {
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int ERROR = 6;

        private BillingResponseCode() {
        }
    }

    public static final class FeatureType {
        public static final String SUBSCRIPTIONS = "subscriptions";
        public static final String PRODUCT_DETAILS = "fff";

        private FeatureType() {
        }
    }

    public static final class Builder {
        private PurchasesUpdatedListener listener;

        Builder() {
        }

        public Builder enablePendingPurchases() {
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    BillingClient(PurchasesUpdatedListener listener) {
        this.listener = listener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /** Only the older SkuDetails flow is offered. */
    public BillingResult isFeatureSupported(String feature) {
        // Every feature reports FEATURE_NOT_SUPPORTED here, while Play Billing answers for each
        // feature and device.
        return new BillingResult(BillingResponseCode.FEATURE_NOT_SUPPORTED, feature);
    }

    public void startConnection(BillingClientStateListener stateListener) {
        // Setup always reports OK on the main thread without reaching Play, and the purchases
        // listener is never called.
        handler.post(() -> stateListener.onBillingSetupFinished(new BillingResult(BillingResponseCode.OK, "")));
    }

    public void endConnection() {
        handler.removeCallbacksAndMessages(null);
    }
}
